/*
 * Reads and writes Column3, whose single required element, node, is a ColumnModel of LayoutNode
 * and Action2. Decoding follows either the sequential path or an index loop, and a one-bit mask
 * records whether node arrived; decoding fails if it did not. Encoding opens the structure and
 * calls LayoutNode.writeSelf with the value, encoder and descriptor. It then writes node from
 * component1 and closes the structure.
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

object ColumnSerializer3 : GeneratedSerializer<Column3> {
    /**
     * The serial name Column and the one element named node define what decoders accept. Index 0
     * here is the index used in every element call below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("Column", ColumnSerializer3, 1).apply {
        addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ColumnModel.serializer(LayoutNode.serializer(), Action2.serializer()))

    override fun deserialize(decoder: Decoder): Column3 {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var node: Any? = null
        // bit mask of the elements that were read
        var seen = 1
        if (compositeDecoder.decodeSequentially()) {
            node = compositeDecoder.decodeSerializableElement(descriptor, 0, ColumnModel.serializer(LayoutNode.serializer(), Action2.serializer()), node)
        } else {
            // In the index loop seen is reset, so it reflects only what the input actually held.
            // Index -1 ends the loop, and any index besides 0 throws UnknownFieldException.
            seen = 0
            var reading = true
            while (reading) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        node = compositeDecoder.decodeSerializableElement(descriptor, 0, ColumnModel.serializer(LayoutNode.serializer(), Action2.serializer()), node)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // With node absent, seen stays 0. Then 0 and 1 differs from 1, so the missing-field error
        // is thrown before the cast to ColumnModel.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return Column3(node as ColumnModel<LayoutNode, Action2>)
    }

    override fun serialize(encoder: Encoder, value: Column3) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        LayoutNode.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, ColumnModel.serializer(LayoutNode.serializer(), Action2.serializer()), value.component1())
        compositeEncoder.endStructure(descriptor)
    }
}
