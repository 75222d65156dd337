/*
 * Converts BasicTextModel values to and from a kotlinx.serialization format as a structure with
 * two elements. Index 0 is an optional, nullable "styles" layout style and index 1 is a required
 * "value" string. valueSerializer is passed into the nested ConditionalStyleTransition serializer
 * that styles uses. Decoding records in a bit mask which elements arrived and hands that mask,
 * with the values read, to the BasicTextModel constructor. Encoding leaves out a null styles
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@kotlin.Suppress("NAME_SHADOWING")
class BasicTextModelSerializer<T>(
    public val valueSerializer: KSerializer<T>,
) : GeneratedSerializer<BasicTextModel<T>> {
    /**
     * Element indices follow the order of the addElement calls, so "styles" is 0 and "value" is 1.
     * childSerializers and both decode paths depend on those same indices.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.BasicTextModel", this, 2).also {
        it.addElement("styles", isOptional = true)
        it.addElement("value", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(LayoutStyle.serializer(BasicTextElementsSerializer, ConditionalStyleTransition.serializer(BasicTextTransitionsSerializer, valueSerializer)).nullable,StringSerializer)

    override fun deserialize(decoder: Decoder): BasicTextModel<T> {
        val serialDesc = descriptor
        val output = decoder.beginStructure(serialDesc)
        val valueSerial0 = valueSerializer
        // Bit 0 marks styles as read and bit 1 marks value. For input holding only "value" the
        // mask ends as 0b10 (2), and for both it ends as 0b11 (3).
        var bitMask0 = 0
        var local0: LayoutStyle<BasicTextElements, ConditionalStyleTransition<BasicTextTransitions, T>>? = null
        var local1: String? = null
        // When the format promises every element in index order, both are read directly. Otherwise
        // the loop reads each element by the index the decoder reports, until DECODE_DONE.
        if (output.decodeSequentially()) {

            local0 = output.decodeNullableSerializableElement(serialDesc, 0, LayoutStyle.serializer(BasicTextElementsSerializer, ConditionalStyleTransition.serializer(BasicTextTransitionsSerializer, valueSerial0)), null)
            bitMask0 = bitMask0 or 0b1
            local1 = output.decodeStringElement(serialDesc, 1)
            bitMask0 = bitMask0 or 0b10
        }
        else {
            var end = false
            while (!end) {
                when (val index = output.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> { end = true }
                    0 -> {


                        local0 = output.decodeNullableSerializableElement(serialDesc, 0,
                        LayoutStyle.serializer(BasicTextElementsSerializer, ConditionalStyleTransition.serializer(BasicTextTransitionsSerializer, valueSerial0)),
                        local0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {

                        local1 = output.decodeStringElement(serialDesc, 1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        output.endStructure(serialDesc)
        return BasicTextModel<T>(bitMask0,
            local0,
            local1,
            )
    }

    override fun serialize(encoder: Encoder, value: BasicTextModel<T>) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)

        val valueSerial0 = valueSerializer
        // A null styles is written only when the format is set to encode defaults, which matches
        // the element's optional mark in the descriptor.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.styles != null) output.encodeNullableSerializableElement(serialDesc, 0, LayoutStyle.serializer(BasicTextElementsSerializer, ConditionalStyleTransition.serializer(BasicTextTransitionsSerializer, valueSerial0)), value.styles)
        output.encodeStringElement(serialDesc, 1, value.value)
        output.endStructure(serialDesc)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(valueSerializer)
}
