/*
 * Reads and writes a one-element pagination object. deserialize loops over element indexes until
 * the decoder reports done, then passes a seen mask with the value to the constructor; seen
 * records whether hasMore arrived. serialize writes hasMore every time. The file-level
 * suppressions and opt-in allow use of the library's internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Reads and writes [ConversationsPaginationDto]'s one optional element, hasMore. */
object ConversationsPaginationDtoSerializer : GeneratedSerializer<ConversationsPaginationDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("app.dto.ConversationsPaginationDto", this, 1).apply {
        // Passing true marks hasMore as optional, so input that lacks it still decodes.
        addElement("hasMore", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): ConversationsPaginationDto {
        val dec = decoder.beginStructure(descriptor)
        var seen = 0
        // When hasMore is absent, this false reaches the constructor with a seen of 0.
        var hasMore = false
        while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // seen is assigned rather than or-ed, because bit 0 is the only bit.
                0 -> { hasMore = dec.decodeBooleanElement(descriptor, 0); seen = 1 }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return ConversationsPaginationDto(seen, hasMore)
    }

    override fun serialize(encoder: Encoder, value: ConversationsPaginationDto) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeBooleanElement(descriptor, 0, value.hasMore)
        enc.endStructure(descriptor)
    }
}
