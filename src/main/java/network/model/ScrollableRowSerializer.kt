/*
 * Reads and writes ScrollableRow, a structure with one required element, node, which holds a
 * ScrollableRowModel of LayoutNode and Action2. Decoding takes node either sequentially or through
 * an index loop, and a one-bit mask makes it fail when node is absent. Encoding calls
 * LayoutSchemaNode.writeSelf with the value, encoder and descriptor, then writes node from
 * component1. The object is internal, so only its own module refers to it directly.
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

internal object ScrollableRowSerializer : GeneratedSerializer<ScrollableRow> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ScrollableRow", ScrollableRowSerializer, 1).apply {
        addElement("node", false)
    }

    /**
     * One child serializer, for index 0, built the same way as in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ScrollableRowModel.serializer(LayoutNode.serializer(), Action2.serializer()))

    override fun deserialize(decoder: Decoder): ScrollableRow {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var node: Any? = null
        // bit mask of the elements that were read
        var seen = 1
        if (compositeDecoder.decodeSequentially()) {
            node = compositeDecoder.decodeSerializableElement(descriptor, 0, ScrollableRowModel.serializer(LayoutNode.serializer(), Action2.serializer()), node)
        } else {
            // The keyed path starts from no elements seen. Decoding node sets the only bit, -1
            // stops the loop, and any other index throws UnknownFieldException.
            seen = 0
            var reading = true
            while (reading) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        node = compositeDecoder.decodeSerializableElement(descriptor, 0, ScrollableRowModel.serializer(LayoutNode.serializer(), Action2.serializer()), node)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If node never appeared, seen is 0, and 0 and 1 is not 1, so the error is raised before
        // the cast below.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return ScrollableRow(node as ScrollableRowModel<LayoutNode, Action2>)
    }

    override fun serialize(encoder: Encoder, value: ScrollableRow) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        LayoutSchemaNode.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, ScrollableRowModel.serializer(LayoutNode.serializer(), Action2.serializer()), value.component1())
        compositeEncoder.endStructure(descriptor)
    }
}
