/*
 * Converts BasicText5 to and from a one-element structure whose only element, node, is handled by
 * the BasicTextModel serializer built with ActionSerializer. Decoding opens the structure, reads
 * node either positionally or by asking the decoder for element indices, closes the structure and
 * then constructs BasicText5. Encoding opens the structure, calls ModelBase.writeSelf, writes node
 * at index 0 and closes it. Both directions rely on node sitting at descriptor index 0.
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

object BasicTextSerializer7 : GeneratedSerializer<BasicText5> {
    /**
     * The count of 1 must match the addElement calls, and node becomes index 0 because it is added
     * first.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("BasicText", this, 1).apply {
            addElement("node", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BasicTextModel.serializer(ActionSerializer),
        )
    }

    override fun deserialize(decoder: Decoder): BasicText5 {
        val inputDescriptor = descriptor
        val compositeInput = decoder.beginStructure(inputDescriptor)
        // When the format reports sequential decoding, every element arrives in declaration order,
        // so node is read once with no index lookup and no previous value.
        val sequential = compositeInput.decodeSequentially()
        // The Action type argument is nullable. An absent node key leaves input0 null, which is
        // reported below as a missing field.
        var input0: BasicTextModel<Action?>? = null
        if (sequential) {
            input0 =
                compositeInput.decodeSerializableElement(
                    descriptor,
                    0,
                    BasicTextModel.serializer(
                        ActionSerializer,
                    ),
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
                    CompositeDecoder.DECODE_DONE -> loop = false
                    // If node occurs more than once, the earlier result is passed as the previous
                    // value and the last decode is the one kept.
                    0 -> {
                        input0 =
                            compositeInput.decodeSerializableElement(
                                descriptor,
                                0,
                                BasicTextModel.serializer(
                                    ActionSerializer,
                                ),
                                input0,
                            )
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the result is built, so the missing-field check only runs
        // after the decoder has finished this object.
        compositeInput.endStructure(descriptor)
        // A missing node surfaces as a missing-field error here.
        return BasicText5(
            node = input0 ?: throw MissingFieldException("node", descriptor.serialName),
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: BasicText5,
    ) {
        val outputDescriptor = descriptor
        val compositeOutput = encoder.beginStructure(outputDescriptor)
        // Writes the properties inherited from ModelBase first
        ModelBase.writeSelf(value, compositeOutput, descriptor)
        // Written with no default check, since the descriptor marks node as required.
        compositeOutput.encodeSerializableElement(
            descriptor,
            0,
            BasicTextModel.serializer(
                ActionSerializer,
            ),
            value.node,
        )
        compositeOutput.endStructure(outputDescriptor)
    }
}
