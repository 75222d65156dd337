/*
 * Reads and writes RichTextStyle as a structure with five optional, nullable elements: dimension,
 * flexChild, spacing, background and text. Each uses its own properties serializer. deserialize
 * reads the elements either in index order or through an index loop. It sets one mask bit per
 * element (1, 2, 4, 8, 16) and passes the mask and all five values to the constructor. serialize
 * writes an element only when it is non-null or when the format asks for defaults. Indices 0 to 4
 * tie together the descriptor, childSerializers, the locals, the mask bits and the encode calls,
 * so reordering any one means reordering all of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object RichTextStyleSerializer : GeneratedSerializer<RichTextStyle> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.RichTextStyle", this, 5).apply {
            // Indices run 0 to 4 in this order, and the true flag marks every element as optional.
            addElement("dimension", true)
            addElement("flexChild", true)
            addElement("spacing", true)
            addElement("background", true)
            addElement("text", true)
        }

    /**
     * The array order must match the element indices. flexChild uses
     * FlexChildStylingPropertiesSerializer.instance, while the other four use the serializer
     * object itself.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            DimensionStylingPropertiesSerializer.nullable,
            FlexChildStylingPropertiesSerializer.instance.nullable,
            SpacingStyleSerializer.nullable,
            BackgroundStyleSerializer.nullable,
            TextStylingPropertiesSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): RichTextStyle {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        // Each element owns one bit: dimension 1, flexChild 2, spacing 4, background 8, text 16.
        // An input holding only spacing and text gives 4 or 16 = 20.
        var bitMask0 = 0
        var local0: DimensionStylingProperties? = null
        var local1: FlexChildStylingProperties? = null
        // Element 2 is decoded by SpacingStyleSerializer into SpacingStylingProperties, and
        // element 3 by BackgroundStyleSerializer into BackgroundStylingProperties.
        var local2: SpacingStylingProperties? = null
        var local3: BackgroundStylingProperties? = null
        var local4: TextStylingProperties? = null
        var i0 = 1
        // The sequential path reads all five elements in index order without asking for indices,
        // so the mask always ends as 31.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(
                descriptor, 0,
                DimensionStylingPropertiesSerializer, local0
            )
            bitMask0 = bitMask0 or 1
            local1 = input.decodeNullableSerializableElement(
                descriptor, 1,
                FlexChildStylingPropertiesSerializer.instance, local1
            )
            bitMask0 = bitMask0 or 2
            local2 = input.decodeNullableSerializableElement(
                descriptor, 2,
                SpacingStyleSerializer, local2
            )
            bitMask0 = bitMask0 or 4
            local3 = input.decodeNullableSerializableElement(
                descriptor, 3,
                BackgroundStyleSerializer, local3
            )
            bitMask0 = bitMask0 or 8
            local4 = input.decodeNullableSerializableElement(
                descriptor, 4,
                TextStylingPropertiesSerializer, local4
            )
            bitMask0 = bitMask0 or 16
        } else {
            // The loop stops at DECODE_DONE. A repeated key decodes again with the earlier value
            // passed in, and an index above 4 throws UnknownFieldException.
            while (i0 != 0) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> i0 = 0
                    0 -> {
                        local0 = input.decodeNullableSerializableElement(
                            descriptor, 0,
                            DimensionStylingPropertiesSerializer, local0
                        )
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = input.decodeNullableSerializableElement(
                            descriptor, 1,
                            FlexChildStylingPropertiesSerializer.instance, local1
                        )
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = input.decodeNullableSerializableElement(
                            descriptor, 2,
                            SpacingStyleSerializer, local2
                        )
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = input.decodeNullableSerializableElement(
                            descriptor, 3,
                            BackgroundStyleSerializer, local3
                        )
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        local4 = input.decodeNullableSerializableElement(
                            descriptor, 4,
                            TextStylingPropertiesSerializer, local4
                        )
                        bitMask0 = bitMask0 or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // The mask comes first, followed by the five values in index order, given by name.
        return RichTextStyle(
            bitMask0,
            dimension = local0,
            flexChild = local1,
            spacing = local2,
            background = local3,
            text = local4
        )
    }

    override fun serialize(encoder: Encoder, value: RichTextStyle) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // A null element is omitted unless shouldEncodeElementDefault says otherwise. With only
        // text set, just element 4 is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.dimension != null)
            output.encodeNullableSerializableElement(
                descriptor, 0,
                DimensionStylingPropertiesSerializer, value.dimension
            )
        // flexChild is written with the same .instance serializer used to decode it.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.flexChild != null)
            output.encodeNullableSerializableElement(
                descriptor, 1,
                FlexChildStylingPropertiesSerializer.instance, value.flexChild
            )
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.spacing != null)
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                SpacingStyleSerializer,
                value.spacing
            )
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.background != null)
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                BackgroundStyleSerializer,
                value.background
            )
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.text != null)
            output.encodeNullableSerializableElement(
                descriptor, 4,
                TextStylingPropertiesSerializer, value.text
            )
        // The structure is closed after all five checks, whether or not any element was written.
        output.endStructure(descriptor)
    }
}
