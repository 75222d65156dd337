/*
 * Converts a CloseButton to and from a structure with one required element, node, at index 0,
 * encoded with a CloseButtonModel serializer built from the Element and LayoutNode2 serializers.
 * serialize lets BaseSerialModel.writeSelf write into the open structure before node is encoded.
 * deserialize reads node directly in sequential mode or through an index loop, closes the
 * structure, and then builds the CloseButton.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [CloseButton]:
 * - [CloseButton.node] is written with [CloseButtonModel.serializer] parameterized with
 *   [Element] and [LayoutNode2].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CloseButtonSerializer : GeneratedSerializer<CloseButton> {
    /**
     * Declares a single element; the false flag marks node as not optional, and deserialize backs
     * this up by throwing when node never arrives.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("CloseButton", this, 1).apply {
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CloseButtonModel.serializer(Element.serializer(), LayoutNode2.serializer()))

    override fun serialize(encoder: Encoder, value: CloseButton) {
        val composite = encoder.beginStructure(descriptor)
        BaseSerialModel.writeSelf(value, composite, descriptor)

        composite.encodeSerializableElement(
            descriptor,
            0,
            CloseButtonModel.serializer(Element.serializer(), LayoutNode2.serializer()),
            value.node
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CloseButton {
        val composite = decoder.beginStructure(descriptor)

        // In sequential mode the format delivers every element in descriptor order without
        // indices, so node is read once directly and done starts true, which skips the loop.
        val decodeSequentially = composite.decodeSequentially()
        val index = 0
        var done = decodeSequentially

        var node: CloseButtonModel<Element, LayoutNode2>? = null
        if (decodeSequentially) {
            node = composite.decodeSerializableElement(
                descriptor,
                index,
                CloseButtonModel.serializer(Element.serializer(), LayoutNode2.serializer()),
                null
            )
        }
        while (!done) {
            // Each pass asks for the next element present in the input; any index other than 0 or
            // DECODE_DONE aborts with UnknownFieldException.
            when (val i = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    node = composite.decodeSerializableElement(
                        descriptor,
                        index,
                        CloseButtonModel.serializer(Element.serializer(), LayoutNode2.serializer()),
                        node
                    )
                }
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the null check, so the decoder finishes the whole
        // structure even when MissingFieldException follows.
        composite.endStructure(descriptor)

        // The node is required
        return CloseButton(node ?: throw MissingFieldException("node", descriptor.serialName))
    }
}
