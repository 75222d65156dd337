/*
 * Encodes ApiKeyAuthentication as a structure named "apiKey" with two required strings:
 * subscriptionId at index 0 and apiKey at index 1. The descriptor, childSerializers, deserialize
 * and serialize all rely on those indices, so they must change together. Decoding records which
 * fields arrived in a bit mask and passes the mask and the values to the ApiKeyAuthentication
 * constructor. PlatformZentenixAuthenticationSerializer uses this object for the api-key variant.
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

object ApiKeyAuthenticationSerializer : GeneratedSerializer<ApiKeyAuthentication> {
    /**
     * The 2 must equal the number of addElement calls, and false marks each element as not
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("apiKey", this, 2).apply {
        addElement("subscriptionId", false)
        addElement("apiKey", false)
        pushClassAnnotation(DiscriminatorAnnotation(13))
    }

    /**
     * The order must follow the descriptor indices; both entries are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): ApiKeyAuthentication {
        // Bit mask of the fields that were read
        var index = 0
        var flag = true
        var value1: String? = null
        var value2: String? = null

        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // A sequential decoder delivers every element in index order, so both are read directly
        // and the mask becomes 3 (bit 1 plus bit 2).
        if (compositeDecoder.decodeSequentially()) {
            index = 3
            value1 = compositeDecoder.decodeStringElement(descriptor, 0)
            value2 = compositeDecoder.decodeStringElement(descriptor, 1)
        } else {
            while (flag) {
                // Otherwise indices arrive in any order until DECODE_DONE, and any other index
                // throws UnknownFieldException.
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> {
                        flag = false
                    }
                    0 -> {
                        value1 = compositeDecoder.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        value2 = compositeDecoder.decodeStringElement(descriptor, 1)
                        index = index or 2
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A field that never arrived stays null with its bit clear; for example, reading only
        // apiKey gives mask 2 and a null value1.
        return ApiKeyAuthentication(index, value1, value2)
    }

    /**
     * Both fields are always written, in index order.
     */
    override fun serialize(encoder: Encoder, value: ApiKeyAuthentication) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeStringElement(descriptor, 0, value.subscriptionId)
        compositeEncoder.encodeStringElement(descriptor, 1, value.apiKey)

        compositeEncoder.endStructure(descriptor)
    }
}
