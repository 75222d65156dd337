/*
 * Reads and writes Column5 as a structure named "Column" that holds one required element, "node",
 * at index 0. The file-level suppression and opt-in let it use kotlinx.serialization internals
 * such as GeneratedSerializer and PluginGeneratedSerialDescriptor. Decoding fills a local, either
 * in one step or through an index loop, then closes the structure, and only after that checks that
 * node arrived. Encoding writes the base-class properties through CreativeNode.writeSelf before
 * node.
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
 * Serializer for Column5, with one required element "node" that holds a ColumnModel over
 * CreativeNode and WhenPredicate.
 */
public object ColumnSerializer6 : GeneratedSerializer<Column5> {
    override val descriptor: SerialDescriptor
        get() = pluginDescriptor
    /**
     * Built once when the object is first used; childSerializers must list serializers in the same
     * index order as the elements added here.
     */
    private val pluginDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "Column",
            this,
            1,
        ).apply {
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ColumnModel.serializer<CreativeNode, WhenPredicate>(
                CreativeNode.serializer(),
                WhenPredicate.serializer(),
            ),
        )

    override fun deserialize(decoder: Decoder): Column5 {
        var node_local: ColumnModel<CreativeNode, WhenPredicate>? = null
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Sequential decoding reads index 0 once, without asking the decoder for indices.
        if (input.decodeSequentially()) {
            node_local = input.decodeSerializableElement(
                serialDesc,
                0,
                ColumnModel.serializer(
                    CreativeNode.serializer(),
                    WhenPredicate.serializer(),
                ),
                node_local,
            ) as ColumnModel<CreativeNode, WhenPredicate>?
        } else {
            var loop = true
            while (loop) {
                // A repeated index 0 decodes again with the earlier value passed as the previous
                // value; any index other than 0 throws UnknownFieldException.
                when (val next = input.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> loop = false

                    0 -> {
                        node_local = input.decodeSerializableElement(
                            serialDesc,
                            0,
                            ColumnModel.serializer(
                                CreativeNode.serializer(),
                                WhenPredicate.serializer(),
                            ),
                            node_local,
                        ) as ColumnModel<CreativeNode, WhenPredicate>?
                    }

                    else -> throw UnknownFieldException(next)
                }
            }
        }
        input.endStructure(serialDesc)
        // A null here means index 0 never appeared, so the required node is reported under the
        // structure's serial name "Column".
        return Column5(
            node = node_local ?: throw MissingFieldException(listOf("node"), serialDesc.serialName),
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: Column5,
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Writes the properties declared by the base class.
        CreativeNode.writeSelf(
            value,
            output,
            serialDesc,
        )
        // Node is written with no default check, because the element is not optional.
        output.encodeSerializableElement(
            serialDesc,
            0,
            ColumnModel.serializer(
                CreativeNode.serializer(),
                WhenPredicate.serializer(),
            ),
            value.node,
        )
        output.endStructure(serialDesc)
    }
}
