/*
 * Serializes OneByOneDistributionTransitions as a structure with a package-qualified serial name
 * and one optional, nullable element "own". Decoding has no required-field check, so an absent own
 * leaves the result holding null. Encoding skips own when it is null, unless the format asks for
 * default values to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DistributionTransitionsSerializer : GeneratedSerializer<OneByOneDistributionTransitions> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.OneByOneDistributionTransitions", this, 1).apply {
            // Marked optional, so input lacking "own" decodes without error.
            addElement("own", isOptional = true)
        }

    /**
     * Wrapped in nullable because own may be null both on input and in the model.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(OneByOneDistributionStylesSerializer.nullable)

    override fun deserialize(decoder: Decoder): OneByOneDistributionTransitions = decoder.decodeStructure(descriptor) {
        // Starts as null, which is what the result holds when the key never appears.
        var own: OneByOneDistributionStyles? = null

        if (decodeSequentially()) {
            own = decodeNullableSerializableElement(
                descriptor, 0,
                OneByOneDistributionStylesSerializer, own
            )
        } else {
            while (true)
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    // Keys other than index 0 fall through to UnknownFieldException. DECODE_DONE
                    // ends the loop.
                    0 -> own = decodeNullableSerializableElement(descriptor, 0, OneByOneDistributionStylesSerializer, own)
                    CompositeDecoder.DECODE_DONE -> break

                    else -> throw UnknownFieldException(elementIndex)
                }
        }

        // Input with no own element, such as an empty object, yields
        // OneByOneDistributionTransitions(null).
        return@decodeStructure OneByOneDistributionTransitions(own)
    }

    override fun serialize(encoder: Encoder, value: OneByOneDistributionTransitions) {
        encoder.encodeStructure(descriptor) {
            // Asks the format whether an optional element should be written even when it holds its
            // default value.
            val shouldEncode = shouldEncodeElementDefault(descriptor, 0)
            val nullSafeValue = value.own

            // If own is null and the format does not ask for defaults, nothing is written. If own
            // is non-null, it is always written.
            if (shouldEncode || nullSafeValue != null)
                encodeNullableSerializableElement(descriptor, 0, OneByOneDistributionStylesSerializer, nullSafeValue)
        }
    }
}
