/*
 * Reads and writes FadeInTransitionSettings as a structure with one required Int element,
 * "duration". deserialize reads it either in sequence or through an index loop, sets bit 1 when it
 * is seen, and hands the mask and value to the constructor. serialize writes the duration
 * unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object FadeInTransitionSettingsSerializer : GeneratedSerializer<FadeInTransitionSettings> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.FadeInTransitionSettings", this, 1).apply {
            addElement("duration", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): FadeInTransitionSettings {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        var bitMask0 = 0
        // local0 starts at 0. If "duration" never appears, the constructor receives mask 0 and
        // value 0, so only the mask tells an absent field from an explicit zero.
        var local0 = 0
        var i0 = 1
        // In sequential mode no indices are read; element 0 is decoded directly and marked
        // present.
        if (input.decodeSequentially()) {
            local0 = input.decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
        } else {
            // The loop runs until DECODE_DONE. A repeated "duration" overwrites the earlier value,
            // and any index other than 0 throws UnknownFieldException.
            while (i0 != 0) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> i0 = 0
                    0 -> {
                        local0 = input.decodeIntElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // The mask is the first constructor argument, ahead of the decoded duration.
        return FadeInTransitionSettings(bitMask0, local0)
    }

    override fun serialize(encoder: Encoder, value: FadeInTransitionSettings) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Written as a primitive Int element at index 0, matching the Int serializer listed in
        // childSerializers.
        output.encodeIntElement(descriptor, 0, value.duration)
        output.endStructure(descriptor)
    }
}
