/*
 * Converts CreativeResponse3 to and from a structure named "CreativeResponse" with one required
 * element, "node", at index 0. Decoding takes either the sequential path or the index loop, and
 * records in a bitmask whether node arrived. If it did not, decoding fails through
 * throwMissingFieldException. Encoding gives the composite encoder to CreativeNode.writeSelf first
 * and then writes node against the same descriptor.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CreativeResponseSerializer3 : GeneratedSerializer<CreativeResponse3> {
    /**
     * Element indices here must match the indices that deserialize and serialize use; index 0 is
     * node.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("CreativeResponse", this, 1).apply {
            addElement("node", isOptional = false)
        }

    /**
     * Reports the same CreativeResponseModel serializer that the decode and encode paths build, so
     * the format sees a matching element type.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CreativeResponseModel.serializer(CreativeNode.serializer(), WhenPredicate.serializer()))

    override fun deserialize(decoder: Decoder): CreativeResponse3 = decoder.decodeStructure(descriptor) {
        // Bit 0 is set once node has been decoded, and the required-field check tests only that
        // bit.
        var seen = 0

        var node: CreativeResponseModel<CreativeNode, WhenPredicate>? = null

        if (decodeSequentially()) {
            node = decodeSerializableElement(
                descriptor, 0,
                CreativeResponseModel.serializer(CreativeNode.serializer(), WhenPredicate.serializer())
            )
            seen = 1
        } else {
            while (true)
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        // Passing the earlier node lets the decoder see the prior value if the key
                        // appears twice.
                        node = decodeSerializableElement(
                            descriptor,
                            0,
                            CreativeResponseModel.serializer(CreativeNode.serializer(), WhenPredicate.serializer()),
                            node
                        )
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break

                    else -> throw UnknownFieldException(elementIndex)
                }
        }

        // "node" is required
        if (1 != (seen and 1)) throwMissingFieldException(seen, 1, descriptor)
        // The cast runs only after the seen check, so node is non-null here. For example, input
        // with no node leaves seen at 0, and 0 and 1 gives 0, so the exception is thrown before
        // the cast.
        return@decodeStructure CreativeResponse3(node as CreativeResponseModel<CreativeNode, WhenPredicate>)
    }

    override fun serialize(encoder: Encoder, value: CreativeResponse3) {
        encoder.encodeStructure(descriptor) {
            CreativeNode.writeSelf(value, this, descriptor)
            encodeSerializableElement(
                descriptor, 0,
                CreativeResponseModel.serializer(CreativeNode.serializer(), WhenPredicate.serializer()), value.node
            )
        }
    }
}
