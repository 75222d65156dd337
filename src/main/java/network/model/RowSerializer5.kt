/*
 * Converts Row5 to and from a structure named "Row" whose single required "node" element is a
 * RowModel over ModelBase2 and Action2. Decoding reads node sequentially when the format allows,
 * otherwise through an index loop, and flags it in bit 0 of seenMask; a clear bit after
 * endStructure raises a missing-field error. Encoding passes the open structure to
 * ModelBase2.writeSelf before writing node.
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
import kotlinx.serialization.internal.throwMissingFieldException

internal object RowSerializer5 : GeneratedSerializer<Row5> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("Row", this, 1).apply {
            // false makes node required in the descriptor, matching the mask check after decoding.
            addElement("node", false)
        }

    /**
     * Has to list the same RowModel serializer used for element 0 when reading and writing.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(RowModel.serializer(ModelBase2.serializer(), Action2.serializer()))

    override fun deserialize(decoder: Decoder): Row5 {
        val dec = decoder.beginStructure(descriptor)
        var node: Any? = null
        var seenMask = 0
        // Sequential decoding skips index lookup, reading the one element in declaration order.
        if (dec.decodeSequentially()) {
            node = dec.decodeSerializableElement(descriptor, 0, RowModel.serializer(ModelBase2.serializer(), Action2.serializer()), node)
            seenMask = 1
        } else {
            var loop = true
            while (loop) {
                // Only index 0 is known; any other fails with UnknownFieldException, and
                // DECODE_DONE stops the loop.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        node = dec.decodeSerializableElement(descriptor, index, RowModel.serializer(ModelBase2.serializer(), Action2.serializer()), node)
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: if node never appears, seenMask stays 0, 0 and 1 is 0, so the check below
        // throws.
        dec.endStructure(descriptor)
        // The "node" element is required
        if ((seenMask and 1) != 1) throwMissingFieldException(seenMask, 1, descriptor)
        // Unchecked cast that holds because node is set only by the RowModel serializer.
        return Row5(node as RowModel<ModelBase2, Action2>)
    }

    override fun serialize(encoder: Encoder, value: Row5) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        // Called before element 0 so its output lands ahead of node in the same structure.
        ModelBase2.writeSelf(value, output, serialDesc)
        output.encodeSerializableElement(descriptor, 0, RowModel.serializer(ModelBase2.serializer(), Action2.serializer()), value.node)
        output.endStructure(descriptor)
    }
}
