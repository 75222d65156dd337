/*
 * Converts StaticLink3 to and from a structure with the serial name "StaticLink" and one required
 * element, index 0 "node", of type StaticLinkNode<CreativeNode, WhenPredicate>. The node
 * serializer is rebuilt from the CreativeNode and WhenPredicate serializers wherever it is needed,
 * and the combination is the same in every place. Decoding uses either the sequential path or the
 * index loop, then builds StaticLink3. Encoding first calls CreativeNode.writeSelf and then writes
 * the node.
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

object StaticLinkSerializer3 : GeneratedSerializer<StaticLink3> {
    private val pluginDescriptor = PluginGeneratedSerialDescriptor(
        "StaticLink", this, 1
    ).apply {
        addElement("node", isOptional = false)
    }

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    /**
     * This entry is element 0, so it has to stay the same serializer that deserialize and
     * serialize use for "node".
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StaticLinkNode.serializer(
            CreativeNode.serializer(), WhenPredicate.serializer()
        )
    )

    override fun deserialize(decoder: Decoder): StaticLink3 = decoder.decodeStructure(descriptor) {
        var node: StaticLinkNode<CreativeNode, WhenPredicate>? = null
        var complete = false
        if (decodeSequentially()) {
            decodeSerializableElement(
                descriptor, 0, StaticLinkNode.serializer(
                    CreativeNode.serializer(), WhenPredicate.serializer()
                ), node
            ).also { node = it }
            complete = true
        } else {
            while (!complete) {
                // A repeated index 0 passes the node decoded so far as the previous value, and any
                // other unexpected index throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        decodeSerializableElement(
                            descriptor, 0, StaticLinkNode.serializer(
                                CreativeNode.serializer(), WhenPredicate.serializer()
                            ), node
                        ).also { node = it }
                    }
                    CompositeDecoder.DECODE_DONE -> complete = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // requireNotNull throws IllegalArgumentException when the input lacked "node".
        StaticLink3(
            node = requireNotNull(node),
        )
    }

    override fun serialize(encoder: Encoder, value: StaticLink3) =
        encoder.encodeStructure(descriptor) {
            // writeSelf runs on the open structure before element 0, with the same encoder and
            // descriptor.
            CreativeNode.writeSelf(value, this, descriptor)
            encodeSerializableElement(
                descriptor, 0, StaticLinkNode.serializer(
                    CreativeNode.serializer(), WhenPredicate.serializer()
                ), value.node
            )
        }
}
