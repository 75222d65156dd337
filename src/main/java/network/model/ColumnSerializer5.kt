/*
 * Reads and writes ColumnElement2 as a "Column" structure whose only element, "node", is a
 * required ColumnModel of SealedBase children and StyleNode predicates. The element serializer is
 * built from SealedBase.Companion.serializer() and StyleNode.serializer(), and the same
 * combination appears in childSerializers, both decode paths and serialize. Decoding tracks
 * whether node was seen in a bit mask and throws when it was not. Encoding writes node alone, with
 * nothing before it.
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

object ColumnSerializer5 : GeneratedSerializer<ColumnElement2> {
    /**
     * A count of 1 with a single non-optional element; adding a field means raising the count and
     * extending childSerializers in the same order.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("Column", ColumnSerializer5, 1).apply {
                addElement("node", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ColumnModel.serializer(SealedBase.Companion.serializer(), StyleNode.serializer())
    )

    override fun deserialize(decoder: Decoder): ColumnElement2 {
        val dec = decoder.beginStructure(descriptor)
        // Bit 0x1 means node was read. For example, an empty object leaves it 0, and (0 and 0x1)
        // != 0x1 triggers the missing-field error.
        var bitMask0 = 0
        var local0: ColumnModel<SealedBase, StyleNode>? = null
        // The in-order path trusts the format to deliver element 0 exactly once, so no previous
        // value is passed.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeSerializableElement(
                    descriptor,
                    0,
                    ColumnModel.serializer(SealedBase.Companion.serializer(), StyleNode.serializer()),
                    null
            ) as ColumnModel<SealedBase, StyleNode>
            bitMask0 = bitMask0 or 0x1
        } else {
            var input = true
            // The element-by-element path stops at DECODE_DONE, and an index outside 0 raises
            // UnknownFieldException.
            while (input) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        // Supplying local0 as the previous value gives the element serializer any
                        // node already decoded when the key appears more than once.
                        local0 = dec.decodeSerializableElement(
                                descriptor,
                                0,
                                ColumnModel.serializer(SealedBase.Companion.serializer(), StyleNode.serializer()),
                                local0
                        ) as ColumnModel<SealedBase, StyleNode>
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Ends the structure before validating, so all input is consumed even when node is absent.
        dec.endStructure(descriptor)
        // "node" is required
        if ((bitMask0 and 0x1) != 0x1) {
            throwMissingFieldException(bitMask0, 0x1, descriptor)
        }
        return ColumnElement2(
                node = local0 as ColumnModel<SealedBase, StyleNode>
        )
    }

    override fun serialize(encoder: Encoder, value: ColumnElement2) {
        val enc = encoder.beginStructure(descriptor)
        // Written at index 0 so that the descriptor slot and the serializer agree on decode.
        enc.encodeSerializableElement(
                descriptor, 0, ColumnModel.serializer(SealedBase.Companion.serializer(), StyleNode.serializer()), value.node
        )
        enc.endStructure(descriptor)
    }
}
