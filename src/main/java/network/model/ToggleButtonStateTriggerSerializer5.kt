/*
 * Converts ToggleButtonStateTrigger4 to and from a structured format under the serial name
 * ToggleButtonStateTrigger. It has one element, node, holding a ToggleButtonStateTriggerModel
 * whose serializer is built from the SealedNodeBase and Action2 serializers. deserialize fills a
 * one-bit seen mask and passes it with the decoded model to the class's internal constructor.
 * serialize calls LayoutNode.writeSelf on the value and then always writes node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ToggleButtonStateTriggerSerializer5 :
    GeneratedSerializer<ToggleButtonStateTrigger4> {

    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("ToggleButtonStateTrigger", this, 1).apply {
            // The false flag marks node as not optional in the descriptor.
            addElement("node", false)
        }

    /**
     * The model serializer is composed from the two type-argument serializers, and the same
     * composition is repeated at every decode and encode call.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ToggleButtonStateTriggerModel.serializer(SealedNodeBase.serializer(), Action2.serializer()))

    override fun deserialize(decoder: Decoder): ToggleButtonStateTrigger4 {
        val dec = decoder.beginStructure(descriptor)
        var local0: ToggleButtonStateTriggerModel<SealedNodeBase, Action2>? = null
        var bitMask0 = 0
        if (dec.decodeSequentially()) {
            local0 = dec.decodeSerializableElement(descriptor, 0, ToggleButtonStateTriggerModel.serializer(SealedNodeBase.serializer(), Action2.serializer()))
            bitMask0 = 0x00000001
        } else {
            var flag = true
            while (flag) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        // Passing local0 gives a repeated node key the model decoded before it.
                        local0 = dec.decodeSerializableElement(descriptor, 0, ToggleButtonStateTriggerModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), local0)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // If node never appeared, local0 is still null and the mask is 0, and the constructor
        // receives both unchanged.
        return ToggleButtonStateTrigger4(bitMask0, local0)
    }

    override fun serialize(encoder: Encoder, value: ToggleButtonStateTrigger4) {
        val output = encoder.beginStructure(descriptor)
        // writeSelf runs inside the open structure before element 0, so anything it writes comes
        // before node.
        LayoutNode.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(descriptor, 0, ToggleButtonStateTriggerModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), value.node)
        output.endStructure(descriptor)
    }
}
