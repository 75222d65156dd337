/*
 * Converts FadeOutTransitionSettings to and from a structure with one required Int element,
 * duration. Decoding reads duration through either the sequential or the indexed path, sets bit 0
 * once it arrives, and builds the object from that mask and value. Encoding writes duration as a
 * primitive int without any default check.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object FadeOutTransitionSettingsSerializer : GeneratedSerializer<FadeOutTransitionSettings> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.FadeOutTransitionSettings", this, 1).apply {
        addElement("duration", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): FadeOutTransitionSettings {
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        // duration starts at 0. If the key never appears, 0 is passed along with a mask whose bit
        // 0 is clear.
        var duration = 0
        if (output.decodeSequentially()) {
            // A primitive read takes no previous value, so a repeated key simply overwrites the
            // earlier duration.
            duration = output.decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
        } else {
            // Unknown indices throw UnknownFieldException instead of being skipped.
            loop@while (true) {
                val index = output.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        duration = output.decodeIntElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        output.endStructure(descriptor)

        // The mask and the decoded or default duration go to the constructor unchanged.
        return FadeOutTransitionSettings(bitMask0, duration)
    }

    override fun serialize(encoder: Encoder, `value`: FadeOutTransitionSettings) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Always emitted, even when duration is 0, because no shouldEncodeElementDefault check is
        // made.
        output.encodeIntElement(descriptor, 0, value.duration)
        output.endStructure(descriptor)
    }
}
