/*
 * Converts ZStack2 to and from a structure named "ZStack" with a single required "node" element, a
 * ZStackModel over Element and LayoutNode2. Decoding gets node from a sequential read or an index
 * loop, records it in bit 0 of seenMask, and reports a missing field if the bit stays clear.
 * Encoding passes the open structure to Element.writeSelf and then writes node at index 0.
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

internal object ZStackSerializer2 : GeneratedSerializer<ZStack2> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ZStack", this, 1).apply {
            // false makes node required, which the mask check after decoding enforces.
            addElement("node", false)
        }

    /**
     * Must match the ZStackModel serializer that deserialize and serialize use for element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(ZStackModel.serializer(Element.serializer(), LayoutNode2.serializer()))

    override fun deserialize(decoder: Decoder): ZStack2 {
        val dec = decoder.beginStructure(descriptor)
        var node: Any? = null
        var seenMask = 0
        // Sequential mode delivers elements in declaration order, so element 0 is read once
        // without an index.
        if (dec.decodeSequentially()) {
            node = dec.decodeSerializableElement(descriptor, 0, ZStackModel.serializer(Element.serializer(), LayoutNode2.serializer()), node)
            seenMask = 1
        } else {
            var loop = true
            while (loop) {
                // DECODE_DONE ends the loop; 0 is the only valid index and others raise
                // UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        node = dec.decodeSerializableElement(descriptor, index, ZStackModel.serializer(Element.serializer(), LayoutNode2.serializer()), node)
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: when node is absent seenMask remains 0, and 0 and 1 is 0, so the check below
        // throws once the structure is closed.
        dec.endStructure(descriptor)
        // The "node" element is required
        if ((seenMask and 1) != 1) throwMissingFieldException(seenMask, 1, descriptor)
        // Unchecked cast; node is assigned only by the ZStackModel serializer whenever bit 0 is
        // set.
        return ZStack2(node as ZStackModel<Element, LayoutNode2>)
    }

    override fun serialize(encoder: Encoder, value: ZStack2) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        // Called before element 0 so whatever it writes comes ahead of node in the same structure.
        Element.writeSelf(value, output, serialDesc)
        output.encodeSerializableElement(descriptor, 0, ZStackModel.serializer(Element.serializer(), LayoutNode2.serializer()), value.node)
        output.endStructure(descriptor)
    }
}
