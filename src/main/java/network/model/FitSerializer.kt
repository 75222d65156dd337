/*
 * Serializes FitLength as a structure named "fit" with one required element, "value", which is a
 * FitMode handled by FitMode.Companion.serializer(). Decoding collects the value and a bit mask of
 * seen elements. It fails if value is absent and otherwise hands both the mask and the value to
 * the FitLength constructor. Encoding writes value.value at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object FitSerializer : GeneratedSerializer<FitLength> {
    /**
     * One element, declared non-optional, so an encoded fit without value fails to decode.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fit", FitSerializer, 1).apply {
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(FitMode.Companion.serializer())

    override fun deserialize(decoder: Decoder): FitLength {
        val dec = decoder.beginStructure(descriptor)
        // Bit 0x1 is set when value has been decoded; the whole mask is later passed to FitLength.
        var bitMask0 = 0
        var local0: FitMode? = null
        // When the format guarantees ordered, complete input, value is read once with a null
        // previous value.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeSerializableElement(
                descriptor,
                0,
                FitMode.Companion.serializer(),
                null
            ) as FitMode
            bitMask0 = bitMask0 or 0x1
        } else {
            // Otherwise indices are pulled until DECODE_DONE; indices other than 0 throw
            // UnknownFieldException.
            var input = true
            while (input) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        // Passing local0 as the previous value lets a duplicate value key reach
                        // the FitMode serializer with the earlier result.
                        local0 = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            FitMode.Companion.serializer(),
                            local0
                        ) as FitMode
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Called before the required check so that the decoder leaves the structure fully read.
        dec.endStructure(descriptor)
        // "value" is required
        if ((bitMask0 and 0x1) != 0x1) {
            throwMissingFieldException(bitMask0, 0x1, descriptor)
        }
        // For example, after a normal decode the mask is 1, which is the only value that passes
        // the check above.
        return FitLength(bitMask0, local0 as FitMode)
    }

    override fun serialize(encoder: Encoder, value: FitLength) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(
            descriptor, 0, FitMode.Companion.serializer(), value.value
        )
        enc.endStructure(descriptor)
    }
}
