/*
 * Converts BasicText6 to and from a structure named "BasicText" whose only element, the required
 * "node" at index 0, is a BasicTextModel<Action2> handled by the serializer built from Action2's.
 * Decoding reads that element either in sequential mode or through an index loop. It records in
 * seen whether the element arrived and raises a missing-field error before building the object if
 * it did not. Encoding first hands the value, output and descriptor to LayoutNode.writeSelf and
 * only then writes node.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object BasicTextSerializer9 :
    GeneratedSerializer<BasicText6> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("BasicText", this, 1).apply {
            addElement("node", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BasicTextModel.serializer(Action2.serializer()))

    override fun deserialize(decoder: Decoder): BasicText6 {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var node: BasicTextModel<Action2>? = null
        // Starts at 1 because sequential mode always decodes index 0; the index-loop branch resets
        // it to 0 and sets it again only when node is read.
        var seen = 1
        if (composite.decodeSequentially()) {
            node = composite.decodeSerializableElement(
                descriptor, 0, BasicTextModel.serializer(Action2.serializer()), null
            )
        } else {
            var reading = true
            seen = 0
            while (reading) {
                val index = composite.decodeElementIndex(descriptor)
                if (index != CompositeDecoder.DECODE_DONE) {
                    if (index != 0) {
                        // Index 0 is the only element, so any other index, such as 1, aborts
                        // decoding.
                        throw UnknownFieldException(index)
                    }
                    node = composite.decodeSerializableElement(
                        descriptor, 0, BasicTextModel.serializer(Action2.serializer()), node
                    )
                    seen = 1
                    continue
                }
                reading = false
            }
        }
        composite.endStructure(descriptor)
        // "node" is a required element
        if (1 != (seen and 1)) {
            // With an empty input the loop ends at once and seen stays 0; since 0 and 1 is 0, this
            // throws instead of building the object.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return BasicText6(node!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: BasicText6
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // This runs before element 0 is written, so whatever it emits for this value comes ahead
        // of node.
        LayoutNode.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(
            descriptor, 0, BasicTextModel.serializer(Action2.serializer()), value.node
        )
        output.endStructure(descriptor)
    }
}
