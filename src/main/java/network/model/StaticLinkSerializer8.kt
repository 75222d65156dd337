/*
 * Maps StaticLink7 to a structure named "StaticLink" with one required element, "node", a
 * StaticLinkNode of Element and LayoutNode2, and back. deserialize runs beginStructure, then
 * either the sequential read or the index loop, then endStructure. Only after that does it check
 * the seen mask, so a missing node ends in a missing-field error rather than a StaticLink7.
 * serialize mirrors this with one encodeSerializableElement at index 0 between beginStructure and
 * endStructure.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StaticLinkSerializer8 : GeneratedSerializer<StaticLink7> {
    /**
     * Built with this object as the generated serializer and one element slot, matching the single
     * entry in childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("StaticLink", this, 1).apply {
            addElement("node", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StaticLinkNode.serializer(Element.serializer(), LayoutNode2.serializer())
    )

    override fun deserialize(decoder: Decoder): StaticLink7 {
        val dec = decoder.beginStructure(descriptor)
        var node: StaticLinkNode<Element, LayoutNode2>? = null
        // bit 0 is set once "node" has been read
        var seen = 0
        var setField0 = true
        
        if (dec.decodeSequentially()) {
            node = dec.decodeSerializableElement(descriptor, 0, StaticLinkNode.serializer(Element.serializer(), LayoutNode2.serializer()), null)
            seen = 1
        } else {
            while (setField0) {
                val idx = dec.decodeElementIndex(descriptor)
                // Only index 0 and DECODE_DONE are expected, so any other index throws
                // UnknownFieldException.
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> setField0 = false
                    0 -> {
                        node = dec.decodeSerializableElement(descriptor, 0, StaticLinkNode.serializer(Element.serializer(), LayoutNode2.serializer()), node)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // Pairs with the beginStructure above, and every decode path reaches it before the field
        // check.
        dec.endStructure(descriptor)
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return StaticLink7(node as StaticLinkNode<Element, LayoutNode2>)
    }

    override fun serialize(encoder: Encoder, value: StaticLink7) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, StaticLinkNode.serializer(Element.serializer(), LayoutNode2.serializer()), value.node)
        enc.endStructure(descriptor)
    }
}
