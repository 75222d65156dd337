/*
 * Encodes and decodes AccessibilityGroupedNode as a one-element structure whose element 0, "node",
 * is an AccessibilityGroupedModel over SealedBase. serialize first hands the open output and
 * descriptor to LayoutNode.writeSelf and then writes node. deserialize reads node by either the
 * sequential or the index-driven path, records it in a seen mask, and passes that mask to the
 * constructor. childSerializers lists the same model serializer that both directions use at index
 * 0.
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

object AccessibilityGroupedSerializer8 : GeneratedSerializer<AccessibilityGroupedNode> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("AccessibilityGrouped", this, 1)
        .apply {
            addElement(name = "node", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: AccessibilityGroupedNode) {
        val output = encoder.beginStructure(descriptor)
        LayoutNode.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(descriptor, 0, AccessibilityGroupedModel.serializer(SealedBase.Companion.serializer()), value.node)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AccessibilityGroupedNode {
        val descriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var node: AccessibilityGroupedModel<SealedBase>? = null
        // When the format reports sequential decoding, element 0 is read directly without asking
        // for an index, and its bit 0x1 is set.
        if (input.decodeSequentially()) { // sequential decoding protocol
            node =
                input.decodeSerializableElement(descriptor, 0, AccessibilityGroupedModel.serializer(SealedBase.Companion.serializer()), node) as AccessibilityGroupedModel<SealedBase>?
            seen = seen or 0x1
        } else {
            loop@ while (true) {
                // Index 0 may arrive more than once; each read receives the current node as its
                // previous value, and the result replaces it.
                when (val i = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        node =
                            input.decodeSerializableElement(descriptor, 0, AccessibilityGroupedModel.serializer(SealedBase.Companion.serializer()), node) as AccessibilityGroupedModel<SealedBase>?
                        seen = seen or 0x1
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The structure is ended before the result is built, so a missing node is reported only
        // after the decoder has finished this structure.
        input.endStructure(descriptor)
        // If "node" never arrived, a MissingFieldException is thrown before the constructor runs.
        return AccessibilityGroupedNode(
            seen1 = seen,
            node = (node ?: throw MissingFieldException("node", descriptor.serialName)) as AccessibilityGroupedModel<SealedBase>
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(AccessibilityGroupedModel.serializer(SealedBase.Companion.serializer()))
    }
}
