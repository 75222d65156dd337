/*
 * Encodes and decodes Row as a structure with one required element, "node". Its value uses
 * RowModel's serializer, built from Element's and LayoutNode's serializers. Serialization calls
 * Element.writeSelf on the open structure before writing node at index 0, so any base-class output
 * precedes node. Deserialization reads node either sequentially or by element index, tracks in a
 * one-bit mask whether it was seen, and passes the mask and node to Row's two-argument
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RowSerializer : GeneratedSerializer<Row> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RowModel.serializer(Element.serializer(), LayoutNode.serializer())
    )

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("Row", this, 1).apply {
            addElement("node", false)
        }

    override fun serialize(encoder: Encoder, value: Row) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        Element.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            RowModel.serializer(Element.serializer(), LayoutNode.serializer()),
            value.node
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Row {
        val dec = decoder.beginStructure(descriptor)
        var node: RowModel<Element, LayoutNode>? = null
        // bit mask of the elements that were decoded
        var seen = 1
        // Sequential mode: node is the only element and comes first, so the mask stays 1.
        if (dec.decodeSequentially()) {
            node = dec.decodeSerializableElement(
                descriptor,
                0,
                RowModel.serializer(Element.serializer(), LayoutNode.serializer()),
                null
            )
        } else {
            var ready = true
            // Reset to 0; only reading index 0 sets it back to 1, so the constructor can tell that
            // node was missing.
            seen = 0
            while (ready) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> ready = false
                    0 -> {
                        // The prior node is passed back as the old value if the key repeats.
                        node = dec.decodeSerializableElement(
                            descriptor, 0,
                            RowModel.serializer(Element.serializer(), LayoutNode.serializer()),
                            node
                        )
                        seen = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        return Row(seen, node)
    }

    /**
     * Row has no type parameters of its own.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
