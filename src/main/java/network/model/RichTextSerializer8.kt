/*
 * Encodes and decodes RichText as a single-element structure whose element 0, "node", is a
 * RichTextModel over Action. serialize passes the open output to NodeBase.write$Self before
 * writing node. deserialize fills node through either the sequential or the index-driven path,
 * then checks bit 0x1 of seen before building RichText with that mask.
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

object RichTextSerializer8 : GeneratedSerializer<RichText> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("RichText", this, 1)
        .apply {
            addElement(name = "node", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: RichText) {
        val output = encoder.beginStructure(descriptor)
        NodeBase.`write$Self`(value, output, descriptor)
        // The node serializer is RichTextModel.serializer applied to Action's companion
        // serializer, the same expression used in deserialize and childSerializers.
        output.encodeSerializableElement(descriptor, 0, RichTextModel.serializer(Action.Companion.serializer()), value.node)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RichText {
        val descriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var node: RichTextModel<Action>? = null
        // With sequential decoding the single element is read at once and marked in seen as 0x1.
        if (input.decodeSequentially()) { // sequential decoding protocol
            node =
                input.decodeSerializableElement(descriptor, 0, RichTextModel.serializer(Action.Companion.serializer()), node) as RichTextModel<Action>?
            seen = seen or 0x1
        } else {
            loop@ while (true) {
                // Any index other than 0 or DECODE_DONE that the decoder returns throws
                // UnknownFieldException.
                when (val i = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        node =
                            input.decodeSerializableElement(descriptor, 0, RichTextModel.serializer(Action.Companion.serializer()), node) as RichTextModel<Action>?
                        seen = seen or 0x1
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The structure is ended before the mask check, so the missing-field error comes after the
        // decoder has finished this structure.
        input.endStructure(descriptor)
        // If "node" never arrived, a missing-field exception is thrown before the cast and the
        // constructor run.
        if (seen and 0x1 != 0x1) throwMissingFieldException(seen, 0x1, descriptor)
        return RichText(
            seen1 = seen,
            node = node as RichTextModel<Action>
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(RichTextModel.serializer(Action.Companion.serializer()))
    }
}
