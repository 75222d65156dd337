// Generated-style serializers reach into kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes CloseButton6 as a structure with a single required node element, which holds a
 * CloseButtonModel of Element and LayoutNode2.
 */
object CloseButtonSerializer8 : GeneratedSerializer<CloseButton6> {
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("CloseButton", this@CloseButtonSerializer8, 1).apply {
        addElement("node", false)
    }

    /**
     * Lists the element serializers in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CloseButtonModel.serializer(Element.serializer(),
            LayoutNode2.serializer()))

    override fun deserialize(decoder: Decoder): CloseButton6 {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var node: CloseButtonModel<Element, LayoutNode2>? = null
        // Bit mask of the elements that were read.
        var seen: Int = 1
        // A sequential decoder delivers every element in order without indices, so node is read
        // once and seen keeps its start value 1.
        if (composite.decodeSequentially()) {
            node = composite.decodeSerializableElement(descriptor, 0, CloseButtonModel.serializer(Element.serializer(),
                    LayoutNode2.serializer()), null)
        } else {
            var done1: Boolean = false
            // In the indexed path seen starts at 0 and becomes 1 only when index 0 arrives, so
            // input without node reaches CloseButton6 with seen = 0.
            seen = 0
            while (done1.not()) {
                val decodeElementIndex2: Int = composite.decodeElementIndex(descriptor)
                when (decodeElementIndex2) {
                    -1 -> done1 = true
                    0 -> {
                        // The node read so far is passed as the previous value, so a repeated node
                        // key reaches the decoder with the earlier result.
                        node = composite.decodeSerializableElement(descriptor, 0, CloseButtonModel.serializer(Element.serializer(),
                                LayoutNode2.serializer()), node)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(decodeElementIndex2)
                }
            }
        }
        // endStructure must come after the last element read, because it closes the structure that
        // beginStructure opened.
        composite.endStructure(descriptor)
        return CloseButton6(seen, node)
    }

    override fun serialize(encoder: Encoder, value: CloseButton6) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // writeSelf on the base has an empty body, so the encoded output holds only the node
        // element.
        BottomSheetNodeWriter.writeSelf(value, composite, descriptor)
        composite.encodeSerializableElement(descriptor, 0, CloseButtonModel.serializer(Element.serializer(),
                LayoutNode2.serializer()), value.node)
        composite.endStructure(descriptor)
    }
}
