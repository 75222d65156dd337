/*
 * Converts ToggleButtonStateTrigger6 to and from a structure with the serial name
 * ToggleButtonStateTrigger and one required element, node, which is a NodeWrapper over
 * SealedNodeBase and Action2. Decoding reads node in either sequential or indexed mode, records it
 * in a bit mask and fails if it never arrived. Encoding writes the inherited fields through
 * ToggleTriggerBase.write before node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object ToggleButtonStateTriggerSerializer6 : GeneratedSerializer<ToggleButtonStateTrigger6> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ToggleButtonStateTrigger", this, 1).apply {
            addElement("node", false)
        }

    /**
     * The node serializer combines NodeWrapper's generic serializer with the SealedNodeBase and
     * Action2 serializers for its two type arguments, and it is rebuilt the same way at every use
     * below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NodeWrapper.serializer(SealedNodeBase.serializer(), Action2.serializer())
    )

    override fun deserialize(decoder: Decoder): ToggleButtonStateTrigger6 {
        val input = decoder.beginStructure(descriptor)
        var node: Any? = null
        var seen = 0
        if (!input.decodeSequentially()) {
            var reading = 1
            while (reading != 0) {
                // Indices arrive in whatever order the format reads keys; -1 means the structure
                // is finished.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        node = input.decodeSerializableElement(descriptor, 0,
                            NodeWrapper.serializer(SealedNodeBase.serializer(), Action2.serializer()), node)
                        seen = 1
                    }
                    -1 -> reading = 0
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            node = input.decodeSerializableElement(descriptor, 0,
                NodeWrapper.serializer(SealedNodeBase.serializer(), Action2.serializer()), null)
            // In sequential mode node is taken as present, so its bit is set directly.
            seen = 1
        }
        input.endStructure(descriptor)
        // For example, an object with no node key leaves seen at 0, so the check throws a
        // missing-field error for node.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        @Suppress("UNCHECKED_CAST")
        return ToggleButtonStateTrigger6(
            node as NodeWrapper<SealedNodeBase, Action2>,
        )
    }

    override fun serialize(encoder: Encoder, value: ToggleButtonStateTrigger6) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Writes the fields inherited from the base class first
        ToggleTriggerBase.write(value, output, serialDesc)
        output.encodeSerializableElement(serialDesc, 0,
            NodeWrapper.serializer(SealedNodeBase.serializer(), Action2.serializer()), value.node)
        output.endStructure(serialDesc)
    }
}
