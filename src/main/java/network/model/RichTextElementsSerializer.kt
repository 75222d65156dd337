/*
 * Serializes RichTextElements as a two-element structure. "own" is a required list of
 * BasicStateStylingBlock entries styled by RichTextStyle, and "link" is an optional, nullable list
 * styled by InLineTextStyle. Each list serializer is an ArrayListSerializer over a
 * BasicStateStylingBlock serializer built from the matching style serializer, and it is rebuilt at
 * each use. Decoding collects the lists and a mask of which were present and hands them to the
 * RichTextElements constructor. Encoding always writes own, and writes link only when it is
 * non-null or when defaults are encoded.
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@kotlin.Suppress("NAME_SHADOWING")
public object RichTextElementsSerializer : GeneratedSerializer<RichTextElements> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.RichTextElements", this, 2).also {
        it.addElement("own", isOptional = false)
        it.addElement("link", isOptional = true)
    }

    /**
     * Entry 0 is the required own list and entry 1 is the nullable link list, matching the
     * descriptor's indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ArrayListSerializer(BasicStateStylingBlock.serializer(RichTextStyleSerializer)),ArrayListSerializer(BasicStateStylingBlock.serializer(InLineTextStyleSerializer)).nullable)

    override fun deserialize(decoder: Decoder): RichTextElements {
        val serialDesc = descriptor
        val output = decoder.beginStructure(serialDesc)
        // Bit 0 is set once own is read and bit 1 once link is read. A payload with only "own"
        // yields 0b01 (1), and local1 stays null.
        var bitMask0 = 0
        var local0: List<BasicStateStylingBlock<RichTextStyle>>? = null
        var local1: List<BasicStateStylingBlock<InLineTextStyle>>? = null
        // In sequential mode link is read through the nullable decoder, so the format may supply
        // either an explicit null or a list.
        if (output.decodeSequentially()) {
            local0 = output.decodeSerializableElement(serialDesc, 0, ArrayListSerializer(BasicStateStylingBlock.serializer(RichTextStyleSerializer)), null)
            bitMask0 = bitMask0 or 0b1
            local1 = output.decodeNullableSerializableElement(serialDesc, 1, ArrayListSerializer(BasicStateStylingBlock.serializer(InLineTextStyleSerializer)), null)
            bitMask0 = bitMask0 or 0b10
        }
        else {
            var end = false
            while (!end) {
                when (val index = output.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> { end = true }
                    0 -> {
                        local0 = output.decodeSerializableElement(serialDesc, 0, ArrayListSerializer(BasicStateStylingBlock.serializer(RichTextStyleSerializer)), local0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        // Passes the list already read, if any, as the previous value, so a second
                        // occurrence of link reaches the decoder together with the first.
                        local1 = output.decodeNullableSerializableElement(serialDesc, 1, ArrayListSerializer(BasicStateStylingBlock.serializer(InLineTextStyleSerializer)), local1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        output.endStructure(serialDesc)
        return RichTextElements(bitMask0,
            local0,
            local1,
        )
    }

    override fun serialize(encoder: Encoder, value: RichTextElements) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeSerializableElement(serialDesc, 0, ArrayListSerializer(BasicStateStylingBlock.serializer(RichTextStyleSerializer)), value.own)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.link != null) output.encodeNullableSerializableElement(serialDesc, 1, ArrayListSerializer(BasicStateStylingBlock.serializer(InLineTextStyleSerializer)), value.link)
        output.endStructure(serialDesc)
    }
}
