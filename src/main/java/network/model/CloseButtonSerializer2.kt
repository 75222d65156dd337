/*
 * Converts CloseButton4 to and from a structure with the serial name "CloseButton" and one
 * required element, index 0 "node", of type CloseButtonModel<CreativeNode, WhenPredicate>. The
 * element serializer is built from the CreativeNode and WhenPredicate serializers at each use, and
 * the same combination appears in childSerializers, deserialize and serialize. Decoding follows
 * either the sequential path or the index loop. Encoding calls CreativeNode.writeSelf before it
 * writes the node.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CloseButtonSerializer2 : GeneratedSerializer<CloseButton4> {
    private val pluginDescriptor = PluginGeneratedSerialDescriptor(
        "CloseButton", this, 1
    ).apply {
        addElement("node", isOptional = false)
    }

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    /**
     * The entries must match the descriptor's elements by index, so this single entry describes
     * "node".
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CloseButtonModel.serializer(
            CreativeNode.serializer(), WhenPredicate.serializer()
        )
    )

    override fun deserialize(decoder: Decoder): CloseButton4 = decoder.decodeStructure(descriptor) {
        var node: CloseButtonModel<CreativeNode, WhenPredicate>? = null
        var complete = false
        if (decodeSequentially()) {
            decodeSerializableElement(
                descriptor, 0, CloseButtonModel.serializer(
                    CreativeNode.serializer(), WhenPredicate.serializer()
                ), node
            ).also { node = it }
            complete = true
        } else {
            while (!complete) {
                // Reading index 0 again passes the node decoded so far as the previous value, and
                // an unexpected index throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        decodeSerializableElement(
                            descriptor, 0, CloseButtonModel.serializer(
                                CreativeNode.serializer(), WhenPredicate.serializer()
                            ), node
                        ).also { node = it }
                    }
                    CompositeDecoder.DECODE_DONE -> complete = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // An input without "node" throws MissingFieldException naming the field and the serial
        // name "CloseButton", rather than the IllegalArgumentException thrown by requireNotNull in
        // the neighbouring serializers.
        CloseButton4(
            node = node ?: throw MissingFieldException("node", descriptor.serialName),
        )
    }

    override fun serialize(encoder: Encoder, value: CloseButton4) = encoder.encodeStructure(
        descriptor
    ) {
        // writeSelf receives the open composite encoder and this descriptor, and it runs before
        // element 0 is written.
        CreativeNode.writeSelf(value, this, descriptor)
        encodeSerializableElement(
            descriptor, 0, CloseButtonModel.serializer(
                CreativeNode.serializer(), WhenPredicate.serializer()
            ), value.node
        )
    }
}
