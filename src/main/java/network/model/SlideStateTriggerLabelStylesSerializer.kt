/*
 * Serializes SlideStateTriggerLabelStyles as a structure of two optional, nullable elements: text
 * goes through TextStylingPropertiesSerializer and spacing through SpacingStyleSerializer. It
 * implements the library-internal GeneratedSerializer, which the file-level suppressions and
 * opt-in make reachable. Decoding records each seen element in a two-bit mask and passes the mask
 * and values to the class's mask-taking constructor. Encoding skips either element when it is null
 * and the format does not ask for defaults. The element order, 0 for text and 1 for spacing, is
 * shared by the descriptor, both decode branches and serialize.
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

internal object SlideStateTriggerLabelStylesSerializer : GeneratedSerializer<SlideStateTriggerLabelStyles> {
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.SlideStateTriggerLabelStyles", this, 2)
        // Both elements are flagged optional, so input may carry neither, one or both.
        serialDescriptor.addElement("text", true)
        serialDescriptor.addElement("spacing", true)
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TextStylingPropertiesSerializer.nullable,
        SpacingStyleSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): SlideStateTriggerLabelStyles {
        val dec = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var local0: TextStylingProperties? = null
        var local1: SpacingStylingProperties? = null
        if (dec.decodeSequentially()) {
            // Sequential mode reads both elements in order, so the mask is 1 plus 2, giving 3.
            bitMask0 = 3
            local0 = dec.decodeNullableSerializableElement(
                descriptor, 0,
                TextStylingPropertiesSerializer, null)
            local1 = dec.decodeNullableSerializableElement(
                descriptor, 1,
                SpacingStyleSerializer, null)
        } else {
            var input = true
            while (input) {
                // In keyed mode, input with only spacing ends with mask 2 and text null, and an
                // empty object leaves mask 0 with both values null.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        local0 = dec.decodeNullableSerializableElement(
                            descriptor, 0,
                            TextStylingPropertiesSerializer, local0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = dec.decodeNullableSerializableElement(
                            descriptor, 1,
                            SpacingStyleSerializer, local1)
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        return SlideStateTriggerLabelStyles(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: SlideStateTriggerLabelStyles) {
        val output = encoder.beginStructure(descriptor)
        // A null field is omitted unless shouldEncodeElementDefault is true, so by default the
        // output carries no explicit nulls.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
            output.encodeNullableSerializableElement(
                descriptor, 0,
                TextStylingPropertiesSerializer, value.text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.spacing != null) {
            output.encodeNullableSerializableElement(
                descriptor, 1,
                SpacingStyleSerializer, value.spacing)
        }
        output.endStructure(descriptor)
    }
}
