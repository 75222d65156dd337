/*
 * Encodes JwtAuthentication as a structure named "jwt" with one required string, subscriptionId,
 * at index 0. The descriptor, childSerializers and both directions of conversion address that
 * field by index 0. Decoding tracks whether the field was seen in a one-bit mask and passes the
 * mask and the value to the JwtAuthentication constructor.
 * PlatformZentenixAuthenticationSerializer uses this object for the jwt variant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package auth.model

import app.bridge2.DiscriminatorAnnotation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object JwtAuthenticationSerializer : GeneratedSerializer<JwtAuthentication> {
    /**
     * The element count 1 must match the single addElement call.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jwt", this, 1).apply {
        addElement("subscriptionId", false)
        pushClassAnnotation(DiscriminatorAnnotation(13))
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): JwtAuthentication {
        // Bit mask of the fields that were read
        var index = 0
        var value0: String? = null
        var flag = true

        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // A sequential decoder supplies the only element directly, so bit 1 is set without
        // looping.
        if (compositeDecoder.decodeSequentially()) {
            index = 1
            value0 = compositeDecoder.decodeStringElement(descriptor, 0)
        } else {
            while (flag) {
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                // Only index 0 and DECODE_DONE are accepted; any other index throws
                // UnknownFieldException.
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> {
                        flag = false
                    }
                    0 -> {
                        value0 = compositeDecoder.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If subscriptionId never arrived, the mask stays 0 and value0 stays null.
        return JwtAuthentication(index, value0)
    }

    override fun serialize(encoder: Encoder, value: JwtAuthentication) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // The field is always written, even when empty.
        compositeEncoder.encodeStringElement(descriptor, 0, value.subscriptionId)

        compositeEncoder.endStructure(descriptor)
    }
}
