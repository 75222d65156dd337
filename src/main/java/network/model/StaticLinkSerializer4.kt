/*
 * Reads and writes StaticLink4 under the serial name StaticLink as one required element, node.
 * That element is encoded with a StaticLinkNodeSerializer built from BaseNodeBaseSerializer and
 * Action2AsEnumSerializer. Serialize hands the value to LayoutNodeEnity4's write$Self before
 * writing node, while deserialize reads only index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object StaticLinkSerializer4 : kotlinx.serialization.internal.GeneratedSerializer<StaticLink4> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("StaticLink", this, 1).apply {
        addElement("node", false)
    }

    override fun serialize(encoder: Encoder, value: StaticLink4) = encoder.encodeStructure(descriptor) {
        // Writes the fields inherited from the base node first
        LayoutNodeEnity4.`write$Self`(value, this, descriptor)
        // A new StaticLinkNodeSerializer is built on every call here, in childSerializers and in
        // deserialize. All of them must be built from the same two argument serializers.
        encodeSerializableElement(descriptor, 0, StaticLinkNodeSerializer(BaseNodeBaseSerializer(), Action2AsEnumSerializer), value.node)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StaticLinkNodeSerializer(BaseNodeBaseSerializer(), Action2AsEnumSerializer))

    override fun deserialize(decoder: Decoder): StaticLink4 = decoder.decodeStructure(descriptor) {
        var flag = true
        var local0: StaticLinkNode? = null
        var seen1: Int = 0
        // Sequential mode reads the single element and sets the mask to 1. Otherwise index 0 sets
        // bit 0x1, -1 stops the loop and any other index throws UnknownFieldException.
        if (decodeSequentially()) {
            local0 = decodeSerializableElement(descriptor, 0, StaticLinkNodeSerializer(BaseNodeBaseSerializer(), Action2AsEnumSerializer), local0)
            seen1 = 1
        } else {
            while (flag) {
                val index1 = decodeElementIndex(descriptor)
                when (index1) {
                    -1 -> flag = false
                    0 -> { local0 = decodeSerializableElement(descriptor, 0, StaticLinkNodeSerializer(BaseNodeBaseSerializer(), Action2AsEnumSerializer), local0)
                    seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(index1)
                }
            }
        }
        StaticLink4(seen1, local0)
    }
}
