// Generated-style serializers reach into kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes ToggleButtonStateTrigger5 as a structure named ToggleButtonStateTrigger with
 * one required node element, a ToggleButtonStateTriggerModel of Element and LayoutNode2.
 */
object ToggleButtonStateTriggerSerializer8 : GeneratedSerializer<ToggleButtonStateTrigger5> {
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ToggleButtonStateTrigger", this@ToggleButtonStateTriggerSerializer8, 1).apply {
        addElement("node", false)
    }

    /**
     * Child serializers in descriptor index order, where node is the only entry.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ToggleButtonStateTriggerModel.serializer(Element.serializer(),
            LayoutNode2.serializer()))

    override fun deserialize(decoder: Decoder): ToggleButtonStateTrigger5 {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var node: ToggleButtonStateTriggerModel<Element, LayoutNode2>? = null
        // Bit mask of the elements that were read.
        var seen: Int = 1
        // A sequential decoder gives the element without an index, so node is read once and seen
        // stays at its start value 1.
        if (composite.decodeSequentially()) {
            node = composite.decodeSerializableElement(descriptor, 0, ToggleButtonStateTriggerModel.serializer(Element.serializer(),
                    LayoutNode2.serializer()), null)
        } else {
            var done1: Boolean = false
            // In the indexed path seen begins at 0 and becomes 1 only when index 0 is read, so
            // input without node passes seen = 0 to the constructor.
            seen = 0
            while (done1.not()) {
                val decodeElementIndex2: Int = composite.decodeElementIndex(descriptor)
                when (decodeElementIndex2) {
                    -1 -> done1 = true
                    0 -> {
                        // The node read so far goes in as the previous value, so a repeated key
                        // reaches the decoder with the earlier result.
                        node = composite.decodeSerializableElement(descriptor, 0, ToggleButtonStateTriggerModel.serializer(Element.serializer(),
                                LayoutNode2.serializer()), node)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(decodeElementIndex2)
                }
            }
        }
        // The structure is closed only after the loop has met the end marker -1.
        composite.endStructure(descriptor)
        // The mask and the possibly null node go together to the constructor.
        return ToggleButtonStateTrigger5(seen, node)
    }

    override fun serialize(encoder: Encoder, value: ToggleButtonStateTrigger5) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // BaseElement.writeSelf gets the value before the node element is encoded, so anything it
        // writes comes first in the structure.
        BaseElement.writeSelf(value, composite, descriptor)
        composite.encodeSerializableElement(descriptor, 0, ToggleButtonStateTriggerModel.serializer(Element.serializer(),
                LayoutNode2.serializer()), value.node)
        composite.endStructure(descriptor)
    }
}
