/*
 * Reads and writes ToggleButtonStateTrigger3 as a structure named "ToggleButtonStateTrigger", with
 * the required element "node" at index 0. The file-level suppression and opt-in let it use
 * kotlinx.serialization internals. Decoding goes sequentially or through an index loop, closes the
 * structure, and then demands the node. Encoding writes the base-class properties through
 * CreativeNode.writeSelf, then the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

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
 * Serializer for ToggleButtonStateTrigger3, with one required element "node" that holds a
 * NodeWrapper over CreativeNode and WhenPredicate.
 */
public object ToggleButtonStateTriggerSerializer4 : GeneratedSerializer<ToggleButtonStateTrigger3> {
    override val descriptor: SerialDescriptor
        get() = pluginDescriptor
    /**
     * The element order here sets node to index 0, matching childSerializers and both decode
     * branches.
     */
    private val pluginDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ToggleButtonStateTrigger",
            this,
            1,
        ).apply {
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            NodeWrapper.serializer<CreativeNode, WhenPredicate>(
                CreativeNode.serializer(),
                WhenPredicate.serializer(),
            ),
        )

    /**
     * Writes into a nullable local so that absence can be detected after the structure closes.
     */
    override fun deserialize(decoder: Decoder): ToggleButtonStateTrigger3 {
        var node_local: NodeWrapper<CreativeNode, WhenPredicate>? = null
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // When the decoder reports sequential order, node is read once at index 0 with no index
        // lookup.
        if (input.decodeSequentially()) {
            node_local = input.decodeSerializableElement(
                serialDesc,
                0,
                NodeWrapper.serializer(
                    CreativeNode.serializer(),
                    WhenPredicate.serializer(),
                ),
                node_local,
            ) as NodeWrapper<CreativeNode, WhenPredicate>?
        } else {
            var loop = true
            while (loop) {
                // The loop ends on DECODE_DONE. Index 0 may repeat, with the earlier value passed
                // as the previous value; any other index throws UnknownFieldException.
                when (val next = input.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> loop = false

                    0 -> {
                        node_local = input.decodeSerializableElement(
                            serialDesc,
                            0,
                            NodeWrapper.serializer(
                                CreativeNode.serializer(),
                                WhenPredicate.serializer(),
                            ),
                            node_local,
                        ) as NodeWrapper<CreativeNode, WhenPredicate>?
                    }

                    else -> throw UnknownFieldException(next)
                }
            }
        }
        input.endStructure(serialDesc)
        // node_local is null only if index 0 never appeared; the constructor takes it by position,
        // not by name.
        return ToggleButtonStateTrigger3(
            node_local
                ?: throw MissingFieldException(listOf("node"), serialDesc.serialName),
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ToggleButtonStateTrigger3,
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Writes the properties declared by the base class.
        CreativeNode.writeSelf(
            value,
            output,
            serialDesc,
        )
        // Node follows writeSelf's output. Both directions must use the same NodeWrapper type
        // arguments, CreativeNode and WhenPredicate.
        output.encodeSerializableElement(
            serialDesc,
            0,
            NodeWrapper.serializer(
                CreativeNode.serializer(),
                WhenPredicate.serializer(),
            ),
            value.node,
        )
        output.endStructure(serialDesc)
    }
}
