/*
 * Encodes and decodes When as a one-element structure whose required "node" uses WhenModel's
 * serializer, built from ModelBase's and LayoutNode's serializers. Serialization lets
 * ModelBase.write emit base-class state into the open structure, then writes node at index 0.
 * Deserialization handles both sequential and index-driven decoders and notes in a one-bit mask
 * whether node was read. It passes the mask and node to When's two-argument constructor, and any
 * index other than 0 raises UnknownFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WhenSerializer : GeneratedSerializer<When> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WhenModel.serializer(ModelBase.serializer(), LayoutNode.serializer())
    )

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("When", this, 1).apply {
            addElement("node", false)
        }

    override fun serialize(encoder: Encoder, value: When) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Base-class output goes first and shares this descriptor, so it precedes node.
        ModelBase.write(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            WhenModel.serializer(ModelBase.serializer(), LayoutNode.serializer()),
            value.node
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): When {
        val dec = decoder.beginStructure(descriptor)
        var node: WhenModel<ModelBase, LayoutNode>? = null
        // bit mask of the elements that were decoded
        var seen = 1
        // With sequential decoding the single element is guaranteed, so the mask stays 1.
        if (dec.decodeSequentially()) {
            node = dec.decodeSerializableElement(
                descriptor,
                0,
                WhenModel.serializer(ModelBase.serializer(), LayoutNode.serializer()),
                null
            )
        } else {
            var ready = true
            // Zeroed so that input without a node reaches the constructor with mask 0 and a null
            // node.
            seen = 0
            while (ready) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> ready = false
                    0 -> {
                        node = dec.decodeSerializableElement(
                            descriptor, 0,
                            WhenModel.serializer(ModelBase.serializer(), LayoutNode.serializer()),
                            node
                        )
                        seen = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // The constructor gets the raw mask and a possibly null node.
        return When(seen, node)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
