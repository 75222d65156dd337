/*
 * Serializes UnifiedJwt as a one-element structure holding the string external_id; decoding
 * records whether that element was read in a bit mask passed to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.chat

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UnifiedJwtSerializer : GeneratedSerializer<UnifiedJwt> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
    /**
     * The descriptor has exactly one element, and false marks external_id as required, not
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.user.Jwt.Unified", this, 1).apply {
        addElement("external_id", false)
    }
    override fun deserialize(decoder: Decoder): UnifiedJwt = run {
    val describesContent = decoder.beginStructure(descriptor)
    var localInstance: String? = null
    // bit mask of the elements that were read
    var seen = 0
    // Sequential formats give elements in order without indices, so element 0 is read directly and
    // marked seen.
    if (describesContent.decodeSequentially()) {
        localInstance = describesContent.decodeStringElement(descriptor, 0)
        seen = 1
    } else {
        var indice: Int
        do {
            // The loop ends when the decoder returns DECODE_DONE, which the library defines as -1;
            // any index other than 0 throws UnknownFieldException.
            indice = describesContent.decodeElementIndex(descriptor)
            when (indice) {
                CompositeDecoder.DECODE_DONE -> indice
                0 -> {
                    localInstance = describesContent.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(indice)
            }
        } while (indice != -1)
    }
    describesContent.endStructure(descriptor)
    // seen is 1 when external_id was read and 0 when it was absent, in which case localInstance
    // stays null.
    return@run UnifiedJwt(seen, localInstance)
}
    /**
     * Writes external_id as element 0, then closes the structure on the same composite encoder.
     */
    override fun serialize(encoder: Encoder, value: UnifiedJwt) {
    encoder.beginStructure(descriptor).apply {
        encodeStringElement(descriptor, 0, value.externalId)
        endStructure(descriptor)
    }
}
}
