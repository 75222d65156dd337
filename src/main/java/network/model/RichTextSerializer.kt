/*
 * Reads and writes RichText, whose only element, node, is a RichTextModel over LayoutNode2
 * serialized with ElementSerializerSource2's serializer. The descriptor built in init has one
 * required element at index 0. deserialize reads node either sequentially or by index, and passes
 * a presence bit mask with it to the RichText constructor. serialize first lets
 * BottomSheetNodeWriter.writeSelf write into the same output and then writes node.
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

object RichTextSerializer: GeneratedSerializer<RichText> {
    override val descriptor: SerialDescriptor


    /**
     * RichText takes no type parameters, so none are reported.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RichTextModel.serializer(ElementSerializerSource2.serializer())
    )

    override fun deserialize(decoder: Decoder): RichText {
        val serialDesc = descriptor
        // Bit 1 is set once node is read; if node is absent the mask stays 0.
        var bitMask0 = 0

        var local0: RichTextModel<LayoutNode2>? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)

        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(serialDesc, 0, RichTextModel.serializer(ElementSerializerSource2.serializer()), local0)
            bitMask0 = bitMask0 or 1
        } else {
            // Any index other than 0 throws UnknownFieldException; a repeated node replaces the
            // earlier one.
            loop@while (true) {
                when (val index: Int = input.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        local0 = input.decodeSerializableElement(serialDesc, 0, RichTextModel.serializer(ElementSerializerSource2.serializer()), local0)
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // The mask is not checked here; with no node in the input, 0 and null reach the
        // constructor.
        return RichText(bitMask0, local0)
    }

    override fun serialize(encoder: Encoder, value: RichText) {
        val serialDesc = descriptor
        // Encoder -> output
        val output = encoder.beginStructure(serialDesc)
        // Writes the parent class's properties
        BottomSheetNodeWriter.writeSelf(value, output, serialDesc)
        // Writing *all* non-transient serializable properties (not excluding default ones)
        output.encodeSerializableElement(serialDesc, 0, RichTextModel.serializer(ElementSerializerSource2.serializer()), value.node)
        output.endStructure(serialDesc) // End
    }

    init {
        // Unlike the package-qualified names in the other serializers here, the serial name is
        // just "RichText".
        val serialDesc = PluginGeneratedSerialDescriptor("RichText", RichTextSerializer, 1)
        // Adding field with its name
        serialDesc.addElement("node", false)
        descriptor = serialDesc
    }
}
