/*
 * Converts Overlay2 to and from a one-element structure whose required element, node, is handled
 * by the OverlayModel serializer parameterized with the CreativeNode and StyleNode serializers.
 * Decoding reads node either in one sequential pass or through an index loop, closes the
 * structure, then constructs Overlay2 or fails if node never arrived. Encoding opens the
 * structure, calls CreativeNode.writeSelf, writes node at index 0 and closes. The same
 * OverlayModel serializer construction appears in childSerializers and in both paths, so changing
 * its type arguments means changing every one of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OverlaySerializer2 : GeneratedSerializer<Overlay2> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("Overlay", this, 1).apply {
            // Marked required; node is index 0 as the first and only element.
            addElement("node", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            OverlayModel.serializer(CreativeNode.serializer(), StyleNode.serializer()),
        )
    }

    override fun deserialize(decoder: Decoder): Overlay2 {
        val inputDescriptor = descriptor
        val compositeInput = decoder.beginStructure(inputDescriptor)
        // True only when the format guarantees all elements in declaration order; then node is
        // read directly.
        val sequential = compositeInput.decodeSequentially()
        // Stays null if the node key never arrives. A missing-field error is then thrown below.
        var input0: OverlayModel<CreativeNode, StyleNode>? = null
        if (sequential) {
            input0 =
                compositeInput.decodeSerializableElement(
                    descriptor,
                    0,
                    OverlayModel.serializer(CreativeNode.serializer(), StyleNode.serializer()),
                    null,
                )
        } else {
            var loop = true
            while (loop) {
                when (
                    val index =
                        compositeInput.decodeElementIndex(
                            descriptor,
                        )
                ) {
                    // The loop ends when the decoder has no more elements for this structure, and
                    // any index other than 0 is rejected as unknown.
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        input0 =
                            compositeInput.decodeSerializableElement(
                                descriptor,
                                0,
                                OverlayModel.serializer(
                                    CreativeNode.serializer(),
                                    StyleNode.serializer(),
                                ),
                                input0,
                            )
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the null check, so a missing node is reported after the
        // decoder has finished this object.
        compositeInput.endStructure(descriptor)
        // Reaching here with input0 null fails with a missing-field error.
        return Overlay2(
            node = input0 ?: throw MissingFieldException("node", descriptor.serialName),
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: Overlay2,
    ) {
        val outputDescriptor = descriptor
        val compositeOutput = encoder.beginStructure(outputDescriptor)
        // Writes the properties inherited from CreativeNode first
        CreativeNode.writeSelf(value, compositeOutput, descriptor)
        // Node is written unconditionally after writeSelf, as the descriptor marks it required.
        compositeOutput.encodeSerializableElement(
            descriptor,
            0,
            OverlayModel.serializer(CreativeNode.serializer(), StyleNode.serializer()),
            value.node,
        )
        compositeOutput.endStructure(outputDescriptor)
    }
}
