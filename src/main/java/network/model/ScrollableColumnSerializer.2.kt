/*
 * Converts ScrollableColumn to and from a one-element structure. Its only element, node, is
 * required and holds a ScrollableColumnModel serialized with the BaseElement and NodeVariant
 * serializers. deserialize tracks the elements it saw in bits0, takes either the sequential path
 * or the index loop, closes the structure, and passes the mask and model to the constructor.
 * serialize runs ContainerNode.writeSelf and then writes node, in that order, inside one
 * structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

@OptIn(InternalSerializationApi::class)
object ScrollableColumnSerializer : GeneratedSerializer<ScrollableColumn> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ScrollableColumn", this, 1).apply {
        addElement("node", false)
    }

    /**
     * Entries follow element index order, and the descriptor created with this reads element types
     * from here. Adding an element therefore means adding its serializer at the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ScrollableColumnModel.`serializer`(BaseElement.serializer(), NodeVariant.serializer()),
        )

    @Suppress("ComplexMethod")
    override fun deserialize(
        decoder: Decoder,
    ): ScrollableColumn {
        val dec = decoder.beginStructure(descriptor)
        var input0: ScrollableColumnModel<BaseElement, NodeVariant>? = null
        var bits0 = 0

        // When the format promises every element in declared order, node is read directly at index
        // 0 without asking for an index first.
        if (dec.decodeSequentially()) {
            bits0 = 1
            input0 = dec.decodeSerializableElement(
                descriptor,
                0,
                ScrollableColumnModel.`serializer`(BaseElement.serializer(), NodeVariant.serializer()),
                input0
            )
        } else {
            var cont = true
            while (cont) {
                // The format reports which element comes next, or DECODE_DONE when the structure
                // ends. Any index other than 0 stops decoding with UnknownFieldException.
                val idx = dec.decodeElementIndex(descriptor)
                when (idx) {
                    0 -> {
                        bits0 = bits0 or 1
                        input0 = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            ScrollableColumnModel.`serializer`(BaseElement.serializer(), NodeVariant.serializer()),
                            input0
                        )
                    }
                    CompositeDecoder.DECODE_DONE -> cont = false
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        return ScrollableColumn(
            bits0,
            input0)
    }

    @Suppress("ComplexMethod")
    override fun serialize(
        encoder: Encoder,
        value: ScrollableColumn,
    ) {
        val serialDesc = descriptor
        encoder.beginStructure(descriptor).run {
            ContainerNode.`writeSelf`(value, this, serialDesc)
            encodeSerializableElement(descriptor, 0,
                ScrollableColumnModel.`serializer`(BaseElement.serializer(), NodeVariant.serializer()),
                value.node)
            endStructure(descriptor)
        }
    }
}
