/*
 * Converts Column values to and from a structure named Column whose single element, node, is
 * required. The node serializer is ColumnModel.serializer over the Element and
 * ElementSerializerSource2 serializers. It is rebuilt identically in childSerializers, deserialize
 * and serialize. Decoding reads node and then builds Column, and presence is checked by testing
 * node for null rather than by reading the seen0 mask. Encoding calls Element.writeSelf and then
 * writes node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ColumnSerializer10 : GeneratedSerializer<Column> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "Column",
        this,
        1,
    ).apply {
        this.addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ColumnModel.serializer(
                Element.serializer(),
                ElementSerializerSource2.serializer(),
            ),
        )
    }

    /**
     * The result is cast to ColumnModel<Element, LayoutNode2>. LayoutNode2 is a typealias of
     * ElementSerializerSource2, so the cast names the type the element serializer produced.
     */
    override fun deserialize(decoder: Decoder): Column {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var it: Any? = null
        var seen0 = 0
        var node: Any? = it
        // In sequential mode node is read once without asking the decoder for an index.
        if (compositeDecoder.decodeSequentially()) {
            node = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                ColumnModel.serializer(
                    Element.serializer(),
                    ElementSerializerSource2.serializer(),
                ),
            )
            seen0 = 1
        } else {
            var flag: Boolean = true
            while (flag) {
                // The decoder is asked for indices until DECODE_DONE. Index 0 fills node, and any
                // other index throws UnknownFieldException.
                when (val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        node = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            ColumnModel.serializer(
                                Element.serializer(),
                                ElementSerializerSource2.serializer(),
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
        // An absent node leaves null, and a MissingFieldException is thrown.
        return Column(
            (node ?: throw MissingFieldException("node", descriptor.serialName)) as ColumnModel<Element, LayoutNode2>,
        )
    }

    override fun serialize(encoder: Encoder, value: Column) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        Column.Companion
        // Runs before element 0 with the same encoder and descriptor, so its output comes first
        // inside the structure.
        Element.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            ColumnModel.serializer(
                Element.serializer(),
                ElementSerializerSource2.serializer(),
            ),
            value.node,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
