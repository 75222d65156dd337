/*
 * Serializes StaticLink5 as a structure named "StaticLink" holding one required element, "node", a
 * StaticLinkNode over SealedNodeBase and Action2. Decoding reads node through the sequential or
 * indexed path and sets bit 0 of seen when it arrives. If that bit is still clear at the end,
 * decoding fails. Encoding passes the composite encoder to StaticLinkBase.self before writing
 * node.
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

object StaticLinkSerializer6 : GeneratedSerializer<StaticLink5> {
    /**
     * Element 0 is node; the indices used in deserialize and serialize depend on this order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("StaticLink", this, 1).apply {
            addElement("node", isOptional = false)
        }

    /**
     * Reports the StaticLinkNode serializer that both directions also build inline.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StaticLinkNode.serializer(SealedNodeBase.serializer(), Action2.serializer()))

    override fun deserialize(decoder: Decoder): StaticLink5 = decoder.decodeStructure(descriptor) {
        // Bit 0 tracks node; the required-field check masks only that bit.
        var seen = 0
        var node: StaticLinkNode<SealedNodeBase, Action2>? = null

        // Chosen when elements come in descriptor order, which lets node be read without looking
        // up indices.
        if (decodeSequentially()) {
            node = decodeSerializableElement(
                descriptor, 0,
                StaticLinkNode.serializer(SealedNodeBase.serializer(), Action2.serializer())
            )
            seen = 1
        } else {
            while (true)
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        // Passing the current node lets a repeated key be decoded against its
                        // earlier value.
                        node = decodeSerializableElement(
                            descriptor,
                            0,
                            StaticLinkNode.serializer(SealedNodeBase.serializer(), Action2.serializer()),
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
        // The cast follows the seen check. Input without node leaves seen at 0, 0 and 1 is 0, and
        // throwMissingFieldException fires before this line.
        return@decodeStructure StaticLink5(node as StaticLinkNode<SealedNodeBase, Action2>)
    }

    override fun serialize(encoder: Encoder, value: StaticLink5) {
        encoder.encodeStructure(descriptor) {
            // StaticLinkBase.self writes into the same encoder first, so its output comes before
            // node.
            StaticLinkBase.self(value, this, descriptor)
            encodeSerializableElement(
                descriptor, 0,
                StaticLinkNode.serializer(SealedNodeBase.serializer(), Action2.serializer()), value.node
            )
        }
    }
}
