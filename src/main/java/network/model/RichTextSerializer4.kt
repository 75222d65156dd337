/*
 * Converts RichText4 to and from a structure named "RichText" with one required "node" element, a
 * RichTextModel over Action2. Decoding takes node from a sequential pass or an indexed loop, sets
 * bit 0 of seenMask when it arrives, and reports a missing field if that bit stays clear. Encoding
 * hands the value, output and descriptor to LayoutNode.writeSelf before writing node. The
 * file-level suppressions and opt-in permit the kotlinx internal types used here.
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

internal object RichTextSerializer4 : GeneratedSerializer<RichText4> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("RichText", this, 1).apply {
            // false marks node as not optional, which is why decoding insists on bit 0 of the
            // mask.
            addElement("node", false)
        }

    /**
     * Must name the same RichTextModel serializer that deserialize and serialize use for element
     * 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(RichTextModel.serializer(Action2.serializer()))

    override fun deserialize(decoder: Decoder): RichText4 {
        val dec = decoder.beginStructure(descriptor)
        var node: Any? = null
        var seenMask = 0
        // In sequential mode the format delivers elements in declaration order without indices, so
        // element 0 is read once directly.
        if (dec.decodeSequentially()) {
            node = dec.decodeSerializableElement(descriptor, 0, RichTextModel.serializer(Action2.serializer()), node)
            seenMask = 1
        } else {
            var loop = true
            while (loop) {
                // DECODE_DONE ends the loop; 0 is the only known index and any other raises
                // UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        node = dec.decodeSerializableElement(descriptor, index, RichTextModel.serializer(Action2.serializer()), node)
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: for input without node the loop ends with seenMask 0, and 0 and 1 is 0, so the
        // check below throws after the structure is closed.
        dec.endStructure(descriptor)
        // The "node" element is required
        if ((seenMask and 1) != 1) throwMissingFieldException(seenMask, 1, descriptor)
        // Unchecked cast; node is assigned only from the RichTextModel serializer whenever bit 0
        // is set.
        return RichText4(node as RichTextModel<Action2>)
    }

    override fun serialize(encoder: Encoder, value: RichText4) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        // writeSelf runs first, so anything it emits precedes node inside the same open structure.
        LayoutNode.writeSelf(value, output, serialDesc)
        output.encodeSerializableElement(descriptor, 0, RichTextModel.serializer(Action2.serializer()), value.node)
        output.endStructure(descriptor)
    }
}
