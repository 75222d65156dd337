/*
 * Converts SendMessageRequestDto to and from a two-field structure, author then message, through
 * kotlinx.serialization. The descriptor fixes each field's index, and childSerializers supplies
 * one serializer per index. Both deserialize and serialize rely on index 0 being author and index
 * 1 being message. Deserialize records which fields arrived in a bit mask and passes that mask,
 * with the possibly null values, to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object SendMessageRequestDtoSerializer : GeneratedSerializer<SendMessageRequestDto> {
    /**
     * Both elements are added as not optional, and their order here sets indices 0 and 1; the 2 is
     * the element count.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.SendMessageRequestDto", this, 2).apply {
        addElement("author", false)
        addElement("message", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AuthorDtoSerializer,
        SealedPayload.Companion.serializer(),
    )

    override fun deserialize(decoder: Decoder): SendMessageRequestDto {
        val dec = decoder.beginStructure(descriptor)
        var author: AuthorDto? = null
        var message: SealedPayload? = null
        // One bit per element that has been read
        var bitMask = 0
        // When the format promises the elements in declared order, both are read directly and the
        // mask gets both bits.
        if (dec.decodeSequentially()) {
            author = dec.decodeSerializableElement(descriptor, 0, AuthorDtoSerializer)
            message = dec.decodeSerializableElement(descriptor, 1, SealedPayload.Companion.serializer())
            bitMask = 0b11
        } else {
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Passing the previous value lets the element serializer merge or replace
                        // a repeated key.
                        author = dec.decodeSerializableElement(descriptor, 0, AuthorDtoSerializer, author)
                        bitMask = bitMask or 0b01
                    }
                    1 -> {
                        message = dec.decodeSerializableElement(descriptor, 1, SealedPayload.Companion.serializer(), message)
                        bitMask = bitMask or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // A field that never appeared keeps its bit at 0: if only message was read, the mask is
        // 0b10 and author is null.
        return SendMessageRequestDto(bitMask, author, message)
    }

    override fun serialize(encoder: Encoder, value: SendMessageRequestDto) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        // Both fields are always written, in index order.
        enc.encodeSerializableElement(descriptor, 0, AuthorDtoSerializer, value.author)
        enc.encodeSerializableElement(descriptor, 1, SealedPayload.Companion.serializer(), value.message)
        enc.endStructure(descriptor)
    }
}
