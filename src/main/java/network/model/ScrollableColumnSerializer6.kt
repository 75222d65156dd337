/*
 * Converts ScrollableColumn values to and from a structure named ScrollableColumn whose single
 * element, node, is marked required in the descriptor. The node serializer is
 * ScrollableColumnModel.serializer over the LayoutNode and Action2 serializers. It is built the
 * same way in childSerializers, deserialize and serialize, so all three agree on element 0.
 * Decoding reads node either sequentially or by index and wraps it in ScrollableColumn. Encoding
 * calls NodeBase.writeSelf and then writes node.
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

object ScrollableColumnSerializer6 : GeneratedSerializer<ScrollableColumn> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ScrollableColumn",
        this,
        1,
    ).apply {
        this.addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ScrollableColumnModel.serializer(LayoutNode.serializer(), Action2.serializer()))
    }

    override fun deserialize(decoder: Decoder): ScrollableColumn {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var it: Any? = null
        var seen0 = 0
        var node = it
        // Sequential mode reads element 0 once without asking for an index and sets seen0 to 0b1.
        if (compositeDecoder.decodeSequentially()) {
            node = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                ScrollableColumnModel.serializer(
                    LayoutNode.serializer(),
                    Action2.serializer(),
                ),
            )
            seen0 = 0b1
        } else {
            var flag = true
            while (flag) {
                // Index 0 fills node, passing the earlier value as the previous value. DECODE_DONE
                // ends the loop, and any other index throws UnknownFieldException.
                when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        node = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            ScrollableColumnModel.serializer(
                                LayoutNode.serializer(),
                                Action2.serializer(),
                            ),
                            node,
                        )
                        seen0 = seen0 or 0b1
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return ScrollableColumn(
            node as ScrollableColumnModel<NodeBase, Action2>,
        )
    }

    override fun serialize(encoder: Encoder, value: ScrollableColumn) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        ScrollableColumn.Companion
        // Called with the same encoder and descriptor before node, so its output precedes element
        // 0.
        NodeBase.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            ScrollableColumnModel.serializer(
                LayoutNode.serializer(),
                Action2.serializer(),
            ),
            value.node,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
