/*
 * Encodes and decodes ToggleButtonStateTrigger, whose single required element node holds a
 * ToggleButtonStateTriggerModel typed with Element and LayoutNode2. On output, ModelBase.write is
 * called on the open composite before node is written; on input only index 0 is read, sequentially
 * or by element index. A bitmask records whether node arrived, and a missing node ends decoding
 * with a missing-field error.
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

object ToggleButtonStateTriggerSerializer :
    GeneratedSerializer<ToggleButtonStateTrigger> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ToggleButtonStateTrigger", this, 1).apply {
            // Required element; PluginGeneratedSerialDescriptor takes its child descriptors from
            // childSerializers below, so both must stay in step.
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ToggleButtonStateTriggerModel.serializer(
            Element.serializer(), LayoutNode2.serializer()
        )
    )

    override fun deserialize(decoder: Decoder): ToggleButtonStateTrigger {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var node: ToggleButtonStateTriggerModel<Element, LayoutNode2>? = null
        var seen = 0
        // Sequential formats supply index 0 directly without an index lookup.
        if (composite.decodeSequentially()) {
            node = composite.decodeSerializableElement(
                descriptor,
                0,
                ToggleButtonStateTriggerModel.serializer(
                    Element.serializer(), LayoutNode2.serializer()
                ),
                null
            )
            seen = 1
        } else {
            var flag = true
            while (flag) {
                // Each pass asks for the next index: DECODE_DONE clears flag and stops the loop,
                // index 0 decodes node, anything else throws.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        // Gives the earlier node as the old value, so a repeated key decodes
                        // against it.
                        node = composite.decodeSerializableElement(
                            descriptor,
                            0,
                            ToggleButtonStateTriggerModel.serializer(
                                Element.serializer(),
                                LayoutNode2.serializer()
                            ),
                            node
                        )
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // "node" is required
        if ((seen and 1) != 1) {
            // With input lacking node, seen is 0 and 0 and 1 is 0, so this throws before any
            // object is built.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return ToggleButtonStateTrigger(
            node as ToggleButtonStateTriggerModel<Element, LayoutNode2>
        )
    }

    override fun serialize(encoder: Encoder, value: ToggleButtonStateTrigger) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Called between beginStructure and the node element, so its output precedes node in the
        // encoded structure.
        ModelBase.write(value, composite, descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            ToggleButtonStateTriggerModel.serializer(
                Element.serializer(),
                LayoutNode2.serializer()
            ),
            value.node
        )
        composite.endStructure(descriptor)
    }
}
