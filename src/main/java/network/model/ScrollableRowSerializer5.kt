/*
 * Maps ScrollableRowElement to a "ScrollableRow" structure with one required element, "node". That
 * element is a ScrollableRowModel built from BaseElement.serializer() and
 * LayoutNode2.serializer(). Decoding reads node through either the sequential path or an index
 * loop and records its presence in a bit mask. It then closes the structure and throws a
 * missing-field error when the bit is clear. Encoding calls BaseSerialModel.writeSelf with the
 * same encoder and descriptor before writing node, then closes the structure.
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

object ScrollableRowSerializer5 : GeneratedSerializer<ScrollableRowElement> {
    /**
     * Declares exactly one element; false makes node mandatory on decode.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ScrollableRow", ScrollableRowSerializer5, 1).apply {
                addElement("node", false)
            }

    /**
     * Must stay in step with addElement order; index 0 is node.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ScrollableRowModel.serializer(BaseElement.serializer(), LayoutNode2.serializer())
    )

    override fun deserialize(decoder: Decoder): ScrollableRowElement {
        val dec = decoder.beginStructure(descriptor)
        // Only bit 0x1 is used. Input lacking node keeps the mask at 0, which fails the check
        // after endStructure.
        var bitMask0 = 0
        var local0: ScrollableRowModel<BaseElement, LayoutNode2>? = null
        // On the sequential path the format promises all elements in order, so node is decoded
        // once from scratch.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeSerializableElement(
                    descriptor,
                    0,
                    ScrollableRowModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()),
                    null
            ) as ScrollableRowModel<BaseElement, LayoutNode2>
            bitMask0 = bitMask0 or 0x1
        } else {
            // The loop exits on DECODE_DONE and throws UnknownFieldException for any index but 0.
            var input = true
            while (input) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        // The prior local0 is handed over as the previous value when node occurs
                        // more than once.
                        local0 = dec.decodeSerializableElement(
                                descriptor,
                                0,
                                ScrollableRowModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()),
                                local0
                        ) as ScrollableRowModel<BaseElement, LayoutNode2>
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closing comes before validation, so the structure is fully consumed even when node is
        // missing.
        dec.endStructure(descriptor)
        // "node" is required
        if ((bitMask0 and 0x1) != 0x1) {
            throwMissingFieldException(bitMask0, 0x1, descriptor)
        }
        // Reaching this point means bit 0x1 is set, so the cast sees a decoded value.
        return ScrollableRowElement(
                node = local0 as ScrollableRowModel<BaseElement, LayoutNode2>
        )
    }

    override fun serialize(encoder: Encoder, value: ScrollableRowElement) {
        val enc = encoder.beginStructure(descriptor)
        // base class fields are written first
        BaseSerialModel.writeSelf(value, enc, descriptor)
        // Written at index 0 with the same serializer the decoder uses, so both directions stay
        // symmetric.
        enc.encodeSerializableElement(
                descriptor,
                0,
                ScrollableRowModel.serializer(BaseElement.serializer(), LayoutNode2.serializer()),
                value.node
        )
        enc.endStructure(descriptor)
    }

}
