// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BasicTextSerializer3 : GeneratedSerializer<BasicTextNode> {
    /**
     * Serial name "BasicText" with a single required element, "node", at index 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("BasicText", this, 1).apply {
            addElement("node", isOptional = false)
        }

    /**
     * The node's model is serialized with LayoutNode as its type argument, matching the serializer
     * used in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BasicTextModel.serializer(LayoutNode.serializer()))

    override fun deserialize(decoder: Decoder): BasicTextNode {
        val descriptor = descriptor
        val dec0 = decoder.beginStructure(descriptor)
        val bitMask0: Int
        var local0: BasicTextModel<LayoutNode>? = null
        // In sequential mode the single element is read at once and its bit, 1, is set.
        if (dec0.decodeSequentially()) {
            bitMask0 = 1
            local0 = dec0.decodeSerializableElement(
                descriptor,
                0,
                BasicTextModel.serializer(LayoutNode.serializer())
            )
        } else {
            var done0 = false
            var bits0 = 0
            while (!done0) {
                // With only one element, the bit is assigned rather than ORed. If "node" never
                // appears, bits0 stays 0 and local0 stays null when passed to the constructor. Any
                // other index throws UnknownFieldException.
                when (val index = dec0.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done0 = true
                    0 -> {
                        local0 = dec0.decodeSerializableElement(
                            descriptor,
                            0,
                            BasicTextModel.serializer(LayoutNode.serializer()),
                            local0
                        )
                        bits0 = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            bitMask0 = bits0
        }
        dec0.endStructure(descriptor)
        // The mask tells the constructor whether node was read: 1 if present, 0 if not.
        return BasicTextNode(
            bitMask0,
            local0
        )
    }

    override fun serialize(encoder: Encoder, value: BasicTextNode) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Writes the properties declared by the base class.
        BottomSheetNodeWriter.writeSelf(value, output, descriptor)
        // This runs after the base-class writer, so the base properties are written before element
        // 0. The node is required and is always encoded, with no default check.
        output.encodeSerializableElement(
            descriptor,
            0,
            BasicTextModel.serializer(LayoutNode.serializer()),
            value.node
        )
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()
}
