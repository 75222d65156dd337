/*
 * Converts Column4 to and from a structure named "Column" whose single required element, node, is
 * a ColumnModel with ModelBase children and LayoutNode2 style values. Deserialization follows the
 * same two paths as the other single-element serializers and passes a seen-bit mask with node to
 * the Column4 constructor. Serialization calls ModelBase.write on the value before writing node,
 * so both share one open structure.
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

internal object ColumnSerializer4 : GeneratedSerializer<Column4> {
    /**
     * Only one element is declared, so any index other than 0 during decoding is rejected.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("Column", this, 1).apply {
        addElement("node", false)


    }

    /**
     * The nested serializer is built from ModelBase and LayoutNode2 serializers and is used again
     * in both deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ColumnModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()))

    override fun deserialize(decoder: Decoder): Column4 {
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var node: ColumnModel<ModelBase, LayoutNode2>? = null
        // Sequential formats guarantee element order, so node is decoded once with no previous
        // value.
        if (output.decodeSequentially()) {
            node = output.decodeSerializableElement(
                descriptor,
                0,
                ColumnModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()),
                null
            )
            bitMask0 = bitMask0 or 1

        } else {
            // The loop stops at DECODE_DONE and throws UnknownFieldException for any index but 0.
            loop@ while (true) {
                val index = output.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        node = output.decodeSerializableElement(
                            descriptor,
                            0,
                            ColumnModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()),
                            node
                        )
                        bitMask0 = bitMask0 or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        output.endStructure(descriptor)

        // An absent node gives a mask of 0 and a null node, both passed to Column4 unchanged.
        return Column4(bitMask0, node)
    }

    override fun serialize(encoder: Encoder, `value`: Column4) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Writes ModelBase data into the same structure ahead of element 0.
        ModelBase.write(value, output, descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            ColumnModel.serializer(ModelBase.serializer(), LayoutNode2.serializer()),
            value.node
        )
        output.endStructure(descriptor)
    }

}
