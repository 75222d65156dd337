/*
 * Reads and writes StaticIconStyles as a structure of six optional, nullable style elements: text,
 * dimension, flexChild, spacing, background and border, at indices 0 to 5. Decoding collects each
 * element into a local variable and records in a bit mask which indices were read. It then passes
 * the mask and the six values to the StaticIconStyles constructor. Encoding omits any null element
 * unless the format asks for default values to be written, so a missing element and a null one
 * decode alike.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StaticIconStylesSerializer : GeneratedSerializer<StaticIconStyles> {
    /**
     * The element order here fixes the indices used in childSerializers, deserialize and
     * serialize, so adding or moving an element means changing all four together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.StaticIconStyles", this, 6).apply {
            addElement("text", isOptional = true)
            addElement("dimension", isOptional = true)
            addElement("flexChild", isOptional = true)
            addElement("spacing", isOptional = true)
            addElement("background", isOptional = true)
            addElement("border", isOptional = true)
        }

    /**
     * Each entry is the serializer for the element at the same index, wrapped with nullable
     * because every element may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TextStylingPropertiesSerializer.nullable,
            DimensionStylingPropertiesSerializer.nullable,
            FlexChildStylingPropertiesSerializer.instance.nullable,
            SpacingStyleSerializer.nullable,
            BackgroundStyleSerializer.nullable,
            BorderStylingProperties.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): StaticIconStyles {
        return decoder.decodeStructure(descriptor) {
            // Bit n is set once element n has been read.
            var bitMask: Int
            var text: TextStylingProperties? = null
            var dimension: DimensionStylingProperties? = null
            var flexChild: FlexChildStylingProperties? = null
            var spacing: SpacingStylingProperties? = null
            var background: BackgroundStylingProperties? = null
            var border: BorderStylingProperties? = null
            // In sequential mode the format supplies all six elements in declared order, so each
            // is read once with no previous value.
            if (decodeSequentially()) {
                text = decodeNullableSerializableElement(descriptor, 0, TextStylingPropertiesSerializer, null)
                dimension = decodeNullableSerializableElement(descriptor, 1, DimensionStylingPropertiesSerializer, null)
                flexChild = decodeNullableSerializableElement(descriptor, 2, FlexChildStylingPropertiesSerializer.instance, null)
                spacing = decodeNullableSerializableElement(descriptor, 3, SpacingStyleSerializer, null)
                background = decodeNullableSerializableElement(descriptor, 4, BackgroundStyleSerializer, null)
                border = decodeNullableSerializableElement(descriptor, 5, BorderStylingProperties.serializer(), null)
                // 63 is binary 111111, marking all six elements as read.
                bitMask = 63
            } else {
                bitMask = 0
                var reading = true
                while (reading) {
                    // A value of -1 ends the structure. Any index above 5 is undeclared and throws
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        -1 -> {
                            reading = false
                        }
                        0 -> {
                            // Passing the current value as the previous one lets a repeated key
                            // decode with the earlier result in hand.
                            text = decodeNullableSerializableElement(descriptor, 0, TextStylingPropertiesSerializer, text)
                            bitMask = bitMask or 1
                        }
                        1 -> {
                            dimension = decodeNullableSerializableElement(descriptor, 1, DimensionStylingPropertiesSerializer, dimension)
                            bitMask = bitMask or 2
                        }
                        2 -> {
                            flexChild = decodeNullableSerializableElement(descriptor, 2, FlexChildStylingPropertiesSerializer.instance, flexChild)
                            bitMask = bitMask or 4
                        }
                        3 -> {
                            spacing = decodeNullableSerializableElement(descriptor, 3, SpacingStyleSerializer, spacing)
                            bitMask = bitMask or 8
                        }
                        4 -> {
                            background = decodeNullableSerializableElement(descriptor, 4, BackgroundStyleSerializer, background)
                            // 0x10 and 0x20 are bits 4 and 5, for background and border.
                            bitMask = bitMask or 0x10
                        }
                        5 -> {
                            border = decodeNullableSerializableElement(descriptor, 5, BorderStylingProperties.serializer(), border)
                            bitMask = bitMask or 0x20
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // The constructor takes the values in a different order from the element indices:
            // background, border, dimension, flexChild, spacing, then text. For example, input
            // holding only "text" and "border" gives a mask of 1 or 0x20 = 33 and leaves the other
            // four values null.
            StaticIconStyles(
                bitMask,
                background,
                border,
                dimension,
                flexChild,
                spacing,
                text
            )
        }
    }

    override fun serialize(encoder: Encoder, value: StaticIconStyles) {
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault is checked first, so with a format that writes defaults
            // the element is emitted even when text is null; otherwise a null text is left out.
            if (shouldEncodeElementDefault(
                    descriptor,
                    0
                ) || value.text != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    TextStylingPropertiesSerializer,
                    value.text
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor,
                    1
                ) || value.dimension != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    1,
                    DimensionStylingPropertiesSerializer,
                    value.dimension
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor,
                    2
                ) || value.flexChild != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    2,
                    FlexChildStylingPropertiesSerializer.instance,
                    value.flexChild
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor,
                    3
                ) || value.spacing != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    3,
                    SpacingStyleSerializer,
                    value.spacing
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor,
                    4
                ) || value.background != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    4,
                    BackgroundStyleSerializer,
                    value.background
                )
            }
            // Border follows the same rule: with defaults off, a StaticIconStyles holding only a
            // border writes just element 5.
            if (shouldEncodeElementDefault(
                    descriptor,
                    5
                ) || value.border != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    5,
                    BorderStylingProperties.serializer(),
                    value.border
                )
            }
        }
    }
}
