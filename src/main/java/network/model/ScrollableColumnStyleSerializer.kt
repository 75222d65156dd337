/*
 * Reads and writes ScrollableColumnStyle as six optional, nullable styling groups: container,
 * background, border, dimension, flexChild and spacing. Each index from 0 to 5 maps to one
 * constructor argument and to one bit of the seen mask, from 0b1 for container up to 0b100000 for
 * spacing. deserialize fills six locals through either the sequential path or the index loop and
 * passes them, with the mask, to the ScrollableColumnStyle constructor. serialize writes a group
 * only when it is non-null or the format asks for defaults. The descriptor, childSerializers and
 * both decode paths must all keep the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public object ScrollableColumnStyleSerializer : GeneratedSerializer<ScrollableColumnStyle> {
    /**
     * isOptional lets the input leave out any group, and the nullable types also allow an explicit
     * null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.raltetia.network.model.ScrollableColumnStyle") {
            element<ContainerStylingProperties?>("container", isOptional = true)
            element<BackgroundStylingProperties?>("background", isOptional = true)
            element<BorderStylingProperties?>("border", isOptional = true)
            element<DimensionStylingProperties?>("dimension", isOptional = true)
            element<FlexChildStylingProperties?>("flexChild", isOptional = true)
            element<SpacingStylingProperties?>("spacing", isOptional = true)
        }

    /**
     * Each entry wraps its element's serializer with nullable, to match the nullable element
     * types. The entry at position i must serve descriptor index i, so background at 1 uses
     * BackgroundStyleSerializer and spacing at 5 uses SpacingStyleSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            ContainerStylingPropertiesSerializer.nullable,
            BackgroundStyleSerializer.nullable,
            BorderStylingProperties.serializer().nullable,
            DimensionStylingPropertiesSerializer.nullable,
            FlexChildStylingPropertiesSerializer.instance.nullable,
            SpacingStyleSerializer.nullable,
        )

    /**
     * Each local starts as null. No mask check follows decoding, so a group that is absent from
     * the input stays null in the result.
     */
    override fun deserialize(decoder: Decoder): ScrollableColumnStyle {
        var local0: ContainerStylingProperties? = null
        var local1: BackgroundStylingProperties? = null
        var local2: BorderStylingProperties? = null
        var local3: DimensionStylingProperties? = null
        var local4: FlexChildStylingProperties? = null
        var local5: SpacingStylingProperties? = null
        // Bit i is set once index i has been decoded. For example, input carrying only border and
        // spacing leaves seen1 at 0b100100, which is 36.
        var seen1: Int = 0

        decoder.decodeStructure(descriptor) {
            // The sequential path reads every index from 0 to 5 in order, so all six bits end up
            // set (0b111111, 63). Each previousValue is still null at this point.
            if (decodeSequentially()) {
                local0 = decodeNullableSerializableElement(
                    descriptor,
                    index = 0,
                    deserializer = ContainerStylingPropertiesSerializer,
                    previousValue = local0
                )
                seen1 = seen1 or 0b1
                local1 = decodeNullableSerializableElement(
                    descriptor,
                    index = 1,
                    deserializer = BackgroundStyleSerializer,
                    previousValue = local1
                )
                seen1 = seen1 or 0b10
                local2 = decodeNullableSerializableElement(
                    descriptor,
                    index = 2,
                    deserializer = BorderStylingProperties.serializer(),
                    previousValue = local2
                )
                seen1 = seen1 or 0b100
                local3 = decodeNullableSerializableElement(
                    descriptor,
                    index = 3,
                    deserializer = DimensionStylingPropertiesSerializer,
                    previousValue = local3
                )
                seen1 = seen1 or 0b1000
                local4 = decodeNullableSerializableElement(
                    descriptor,
                    index = 4,
                    deserializer = FlexChildStylingPropertiesSerializer.instance,
                    previousValue = local4
                )
                seen1 = seen1 or 0b10000
                local5 = decodeNullableSerializableElement(
                    descriptor,
                    index = 5,
                    deserializer = SpacingStyleSerializer,
                    previousValue = local5
                )
                seen1 = seen1 or 0b100000
            } else {
                var index: Int
                do {
                    // Groups may arrive in any order and in any subset. An index outside 0 to 5
                    // throws UnknownFieldException.
                    index = decodeElementIndex(descriptor)
                    when (index) {
                        0 -> {
                            // If a group appears more than once, the value decoded earlier is
                            // passed as previousValue to its deserializer.
                            local0 = decodeNullableSerializableElement(
                                descriptor,
                                index = 0,
                                deserializer = ContainerStylingPropertiesSerializer,
                                previousValue = local0
                            )
                            seen1 = seen1 or 0b1
                        }

                        1 -> {
                            local1 = decodeNullableSerializableElement(
                                descriptor,
                                index = 1,
                                deserializer = BackgroundStyleSerializer,
                                previousValue = local1
                            )
                            seen1 = seen1 or 0b10
                        }

                        2 -> {
                            local2 = decodeNullableSerializableElement(
                                descriptor,
                                index = 2,
                                deserializer = BorderStylingProperties.serializer(),
                                previousValue = local2
                            )
                            seen1 = seen1 or 0b100
                        }

                        3 -> {
                            local3 = decodeNullableSerializableElement(
                                descriptor,
                                index = 3,
                                deserializer = DimensionStylingPropertiesSerializer,
                                previousValue = local3
                            )
                            seen1 = seen1 or 0b1000
                        }

                        4 -> {
                            local4 = decodeNullableSerializableElement(
                                descriptor,
                                index = 4,
                                deserializer = FlexChildStylingPropertiesSerializer.instance,
                                previousValue = local4
                            )
                            seen1 = seen1 or 0b10000
                        }

                        5 -> {
                            local5 = decodeNullableSerializableElement(
                                descriptor,
                                index = 5,
                                deserializer = SpacingStyleSerializer,
                                previousValue = local5
                            )
                            seen1 = seen1 or 0b100000
                        }

                        // DECODE_DONE is the only exit from the do-while loop, because its
                        // condition is always true.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                } while (true)
            }
        }

        // The mask is passed along with all six values, including any that are still null.
        return ScrollableColumnStyle(
            seen1,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
        )
    }

    override fun serialize(encoder: Encoder, `value`: ScrollableColumnStyle) {
        // Each block follows the same rule: a null group is skipped unless
        // shouldEncodeElementDefault reports that the format wants defaults, and a non-null group
        // is always written. For example, with only container set and a format that omits
        // defaults, only index 0 is written.
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, index = 0) ||
                value.container != null) {
                // encodeNullableSerializableElement accepts null, so when defaults are requested a
                // null group is written as an explicit null rather than being left out.
                encodeNullableSerializableElement(
                    descriptor,
                    index = 0,
                    serializer = ContainerStylingPropertiesSerializer,
                    value = value.container
                )
            }
            if (shouldEncodeElementDefault(descriptor, index = 1) ||
                value.background != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    index = 1,
                    serializer = BackgroundStyleSerializer,
                    value = value.background
                )
            }
            if (shouldEncodeElementDefault(descriptor, index = 2) ||
                value.border != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    index = 2,
                    serializer = BorderStylingProperties.serializer(),
                    value = value.border
                )
            }
            if (shouldEncodeElementDefault(descriptor, index = 3) ||
                value.dimension != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    index = 3,
                    serializer = DimensionStylingPropertiesSerializer,
                    value = value.dimension
                )
            }
            if (shouldEncodeElementDefault(descriptor, index = 4) ||
                value.flexChild != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    index = 4,
                    serializer = FlexChildStylingPropertiesSerializer.instance,
                    value = value.flexChild
                )
            }
            if (shouldEncodeElementDefault(descriptor, index = 5) ||
                value.spacing != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    index = 5,
                    serializer = SpacingStyleSerializer,
                    value = value.spacing
                )
            }
        }
    }

}
