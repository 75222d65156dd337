// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for PercentageSize with one required float element, "value", at index 0.
 */
@OptIn(InternalSerializationApi::class)
object PercentageSerializer : GeneratedSerializer<PercentageSize> {
    /**
     * Serial name "percentage". Its one element is marked required, so formats are expected to
     * supply "value".
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("percentage", this, 1).apply {
            addElement("value", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Float.serializer())

    override fun deserialize(decoder: Decoder): PercentageSize {
        val descriptor = descriptor
        val dec0 = decoder.beginStructure(descriptor)
        val bitMask0: Int
        // A Float cannot be null, so the non-sequential branch starts it at 0.0f. If "value" is
        // absent, 0.0f and mask 0 reach the constructor.
        var local0: Float
        if (dec0.decodeSequentially()) {
            // Sequential decoders supply the element directly, so the mask is fixed at 1.
            bitMask0 = 1
            local0 = dec0.decodeFloatElement(descriptor, 0)
        } else {
            local0 = 0.0f
            var done0 = false
            var bits0 = 0
            while (!done0) {
                // For input like {"value": 50}, the loop reads 50.0f into local0 and sets bits0 to
                // 1. Any other index throws UnknownFieldException.
                when (val index = dec0.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done0 = true
                    0 -> {
                        local0 = dec0.decodeFloatElement(descriptor, 0)
                        bits0 = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            bitMask0 = bits0
        }
        // This is called after the loop, so the decoder consumes the end of the object before the
        // result is built.
        dec0.endStructure(descriptor)
        // The mask tells the constructor whether the value was read.
        return PercentageSize(bitMask0, local0)
    }

    override fun serialize(encoder: Encoder, value: PercentageSize) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // The value is written unconditionally at index 0, since the element is required.
        output.encodeFloatElement(descriptor, 0, value.value)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()
}
