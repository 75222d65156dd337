/*
 * Encodes and decodes Column8 as a structure named "Column" with one required element, "node", a
 * ColumnModel of SealedNodeBase and Action2. The descriptor, childSerializers and both directions
 * agree that node sits at index 0 and uses the same child serializer. Decoding tracks a one-bit
 * seen mask across either the sequential path or the index loop. After the structure is closed, a
 * clear bit raises the missing-field error instead of building a Column8 from null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ColumnSerializer9 : GeneratedSerializer<Column8> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("Column", this, 1).apply {
            // Marked required, so the seen-mask check in deserialize applies to it.
            addElement("node", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ColumnModel.serializer(SealedNodeBase.serializer(), Action2.serializer())
    )

    override fun deserialize(decoder: Decoder): Column8 {
        val dec = decoder.beginStructure(descriptor)
        var node: ColumnModel<SealedNodeBase, Action2>? = null
        // bit 0 is set once "node" has been read
        var seen = 0
        var setField0 = true
        
        // Sequential decoders deliver elements in descriptor order without indices, so the lone
        // element is read directly.
        if (dec.decodeSequentially()) {
            node = dec.decodeSerializableElement(descriptor, 0, ColumnModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), null)
            seen = 1
        } else {
            while (setField0) {
                val idx = dec.decodeElementIndex(descriptor)
                // Index 0 is the only element, so anything other than it or DECODE_DONE becomes
                // UnknownFieldException.
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> setField0 = false
                    0 -> {
                        node = dec.decodeSerializableElement(descriptor, 0, ColumnModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), node)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return Column8(node as ColumnModel<SealedNodeBase, Action2>)
    }

    override fun serialize(encoder: Encoder, value: Column8) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, ColumnModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), value.node)
        enc.endStructure(descriptor)
    }
}
