/*
 * Reads and writes Row3 as a structure with one element, node, which is a RowModel parameterised
 * by CreativeNode and StyleNode. Decoding records whether node appeared and passes that mask,
 * together with node, to Row3's constructor. Encoding lets CreativeNode.writeSelf act on the
 * encoder before node is written.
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

internal class RowSerializer3 : GeneratedSerializer<Row3> {
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    /**
     * The RowModel serializer is built from the serializers of its two type arguments, the same
     * combination that deserialize and serialize use below.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            RowModel.serializer(
                CreativeNode.serializer(),
                StyleNode.serializer()
            )
        )

    override fun deserialize(decoder: Decoder): Row3 {
        val descriptor = descriptor
        var reading = true
        var nodePresent = false
        var node: RowModel<CreativeNode, StyleNode>? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Sequential formats deliver node directly. Other formats run the loop below until
        // decodeElementIndex returns -1.
        if (composite.decodeSequentially()) {
            node = composite.decodeSerializableElement(descriptor, 0, RowModel.serializer(CreativeNode.serializer(), StyleNode.serializer()), node)
            nodePresent = true
        } else {
            while (reading) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // If the node key appears again, it is decoded again with the earlier
                        // value passed in as its prior value.
                        node = composite.decodeSerializableElement(descriptor, 0, RowModel.serializer(CreativeNode.serializer(), StyleNode.serializer()), node)
                        nodePresent = true
                    }

                    -1 -> reading = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The mask is 1 (1 shr 0) when node was read. It is 0 when node never appeared, in which
        // case node is still null.
        return Row3(if (nodePresent != false) 1 shr 0 else 0, node)
    }

    override fun serialize(encoder: Encoder, value: Row3) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // This runs between beginStructure and element 0, so anything it writes comes before node.
        CreativeNode.writeSelf(value, composite, descriptor)
        composite.encodeSerializableElement(descriptor, 0, RowModel.serializer(CreativeNode.serializer(), StyleNode.serializer()), value.node)
        composite.endStructure(descriptor)
    }

    companion object {
        val serializer = RowSerializer3()
        val descriptor: SerialDescriptor

        init {
            // Uses the serial name Row with one element; the count must match the single
            // addElement call below.
            val generatedDescriptor = PluginGeneratedSerialDescriptor("Row", serializer, 1)
            generatedDescriptor.addElement("node", false)
            descriptor = generatedDescriptor
        }
    }
}
