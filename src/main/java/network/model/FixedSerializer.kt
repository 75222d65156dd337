/*
 * Converts FixedSize to and from a one-element structure named "Fixed" whose only element,
 * "value", is a Float. The descriptor built in init is used by both directions, and
 * childSerializers lists the Float serializer at the same index 0. Decoding fills a local value
 * and a presence bit mask, then passes both to the FixedSize constructor.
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
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object FixedSerializer : GeneratedSerializer<FixedSize> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("Fixed", this, 1)
        serialDesc.addElement("value", false)
        descriptor = serialDesc
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        FloatSerializer
    )
    override fun deserialize(decoder: Decoder): FixedSize {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen1 = 0
        var local0 = 0.0f
        // A sequential decoder yields elements in descriptor order, so the single element is read
        // without asking for its index and its bit is set directly.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeFloatElement(descriptor, 0)
            seen1 = 1
        } else {
            var local=true
            while (local) {
                // Any index other than 0 or DECODE_DONE raises UnknownFieldException; if the input
                // lacks "value", seen1 stays 0 and local0 stays 0.0f.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        local0 = dec.decodeFloatElement(descriptor, 0)
                        seen1 = 1
                    }
                    CompositeDecoder.DECODE_DONE -> local=false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        return FixedSize(seen1, local0)
    }

    override fun serialize(encoder: Encoder, value: FixedSize) {
        val output = encoder.beginStructure(descriptor)
        output.encodeFloatElement(descriptor, 0, value.value)
        output.endStructure(descriptor)
    }

}
