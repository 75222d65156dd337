/*
 * Converts When3 to and from a structure named "When" carrying one required "node" element, a
 * WhenModel over SealedNodeBase and Action2. Decoding accepts node either in a single sequential
 * read or through an indexed loop, marking bit 0 of seenMask, and raises a missing-field error
 * when that bit is unset. Encoding lets SealedNodeBase.writeSelf write into the open structure
 * before node is written.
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

internal object WhenSerializer3 : GeneratedSerializer<When3> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("When", this, 1).apply {
            // false declares node non-optional, so its absence fails the mask check in
            // deserialize.
            addElement("node", false)
        }

    /**
     * Must stay in step with the WhenModel serializer used for element 0 in both directions.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(WhenModel.serializer(SealedNodeBase.serializer(), Action2.serializer()))

    override fun deserialize(decoder: Decoder): When3 {
        val dec = decoder.beginStructure(descriptor)
        var node: Any? = null
        var seenMask = 0
        // When the decoder reads in declaration order, element 0 is taken directly without an
        // index loop.
        if (dec.decodeSequentially()) {
            node = dec.decodeSerializableElement(descriptor, 0, WhenModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), node)
            seenMask = 1
        } else {
            var loop = true
            while (loop) {
                // Index 0 is node; DECODE_DONE stops the loop and any other index throws
                // UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        node = dec.decodeSerializableElement(descriptor, index, WhenModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), node)
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: input lacking node exits the loop with seenMask 0, and 0 and 1 is 0, so the
        // check below throws.
        dec.endStructure(descriptor)
        // The "node" element is required
        if ((seenMask and 1) != 1) throwMissingFieldException(seenMask, 1, descriptor)
        // Unchecked cast; node only ever comes from the WhenModel serializer when bit 0 is set.
        return When3(node as WhenModel<SealedNodeBase, Action2>)
    }

    override fun serialize(encoder: Encoder, value: When3) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        // Runs ahead of element 0, so its output precedes node within the structure.
        SealedNodeBase.writeSelf(value, output, serialDesc)
        output.encodeSerializableElement(descriptor, 0, WhenModel.serializer(SealedNodeBase.serializer(), Action2.serializer()), value.node)
        output.endStructure(descriptor)
    }
}
