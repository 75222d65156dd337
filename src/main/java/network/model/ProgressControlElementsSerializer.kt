/*
 * Serializes ProgressControlElements as a structure with one required element, own. own is a list
 * of BasicStateStylingBlock entries whose style type uses ProgressControlStyleSerializer.
 * serialize writes the whole list at index 0. deserialize reads it either sequentially or through
 * an index loop, sets bit 0x1 once it is read, and passes the mask and the list to the
 * ProgressControlElements constructor. The list serializer is built the same way in
 * childSerializers and in both methods, and all three must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ProgressControlElementsSerializer :
    GeneratedSerializer<ProgressControlElements> {

    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.raltetia.network.model.ProgressControlElements",
            this,
            elementsCount = 1
        )
        // isOptional = false marks own as a key the input is expected to carry.
        serialDescriptor.addElement(
            name = "own",
            isOptional = false
        )
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(BasicStateStylingBlock.serializer(ProgressControlStyleSerializer))
    )

    override fun serialize(
        encoder: Encoder,
        value: ProgressControlElements
    ) {
        val elementOutput = encoder.beginStructure(descriptor)
        // An empty list is written as an empty list and never omitted, because this element is
        // encoded without a null or default check.
        elementOutput.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ListSerializer(BasicStateStylingBlock.serializer(ProgressControlStyleSerializer)),
            value = value.own
        )
        elementOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProgressControlElements {

        val elementDecoder: CompositeDecoder = decoder.beginStructure(descriptor)

        // If the input has no own key, this stays null and bitMask0 stays 0, and both are passed
        // on unchanged.
        var value1: List<BasicStateStylingBlock<ProgressControlStyle>>? = null

        var bitMask0 = 0

        // A sequential format gives elements in declaration order, so the list is read directly
        // and bit 0x1 is set.
        if (elementDecoder.decodeSequentially()) {
            value1 = elementDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = ListSerializer(BasicStateStylingBlock.serializer(ProgressControlStyleSerializer)),
                previousValue = value1
            )
            bitMask0 = 0b1
        } else {
            loop@ while (true) {
                val index = elementDecoder.decodeElementIndex(descriptor)
                // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        // On a repeated own key, the earlier list arrives as previousValue and the
                        // later result is kept.
                        value1 = elementDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ListSerializer(BasicStateStylingBlock.serializer(ProgressControlStyleSerializer)),
                            previousValue = value1
                        )
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        elementDecoder.endStructure(descriptor)

        return ProgressControlElements(
            bitMask0,
            value1
        )
    }
}
