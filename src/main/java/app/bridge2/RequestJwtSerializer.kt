/*
 * Reads and writes RequestJwt as a structure with one optional, nullable params element holding
 * the token string. Decoding gathers the string and a presence mask for the two-argument
 * RequestJwt constructor. Encoding writes the jwt property under the name params and can leave it
 * out entirely.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.bridge2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for RequestJwt. The serial name "requestJWT" is the type value that
 * PlatformZentenixAuthActionSerializer matches on.
 */
object RequestJwtSerializer : GeneratedSerializer<RequestJwt> {
    /**
     * params is declared optional (true), so this serializer does not demand it; when it is absent
     * the mask simply stays 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("requestJWT", RequestJwtSerializer, 1).apply {
        addElement("params", true)
        pushClassAnnotation(DiscriminatorAnnotation(1))
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): RequestJwt {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        var flag = true
        var index = 0
        var local0: String? = null
        if (decoder1.decodeSequentially()) {
            // Nullable decoding accepts an explicit null as well as a string.
            local0 = decoder1.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            index = 1
        } else {
            while (flag) {
                val element = decoder1.decodeElementIndex(descriptor)
                when (element) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        // Bit 1 records that params appeared even with a null value, so mask 1
                        // with a null token differs from an absent key.
                        local0 = decoder1.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                        index = index or 1
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
        }
        decoder1.endStructure(descriptor)
        return RequestJwt(index, local0)
    }

    override fun serialize(encoder: Encoder, value: RequestJwt) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // The element is skipped only when jwt is null and the encoder declines defaults; any
        // non-null token is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.jwt != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.jwt)
        }
        composite.endStructure(descriptor)
    }
}
