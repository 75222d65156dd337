/*
 * Reads and writes CarouselDistributionStyles as a structure of six optional, nullable elements:
 * container, background, border, dimension, flexChild and spacing, each handled by its own
 * serializer. Deserialize keeps one nullable local per element, fills them either positionally or
 * through an index loop, and passes all six to the constructor, so an element absent from the
 * input stays null. Serialize writes an element only when the encoder asks for defaults or the
 * value is non-null. Indices 0 to 5 are shared by the descriptor, childSerializers, deserialize
 * and serialize, and must stay in step.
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

internal object CarouselDistributionStylesSerializer : GeneratedSerializer<CarouselDistributionStyles> {
    /**
     * The serial name is a qualified string independent of this Kotlin package, and the element
     * count of 6 must match the six addElement calls below, whose order sets indices 0 to 5.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.CarouselDistributionStyles", this, 6).apply {
            // All six are optional, so input may omit any of them; an omitted element is left at
            // the null each local starts with.
            addElement("container", isOptional = true)
            addElement("background", isOptional = true)
            addElement("border", isOptional = true)
            addElement("dimension", isOptional = true)
            addElement("flexChild", isOptional = true)
            addElement("spacing", isOptional = true)
        }

    /**
     * One nullable serializer per index, in descriptor order, matching the serializer used for
     * that index in deserialize and serialize; background goes through BackgroundStyleSerializer
     * and flexChild through FlexChildStylingPropertiesSerializer.instance.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ContainerStylingPropertiesSerializer.nullable,
            BackgroundStyleSerializer.nullable,
            BorderStylingProperties.serializer().nullable,
            DimensionStylingPropertiesSerializer.nullable,
            FlexChildStylingPropertiesSerializer.instance.nullable,
            SpacingStyleSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): CarouselDistributionStyles {
        val inputDescriptor = descriptor
        val compositeInput = decoder.beginStructure(inputDescriptor)
        // Sequential mode means the format supplies all six elements in order, so the first branch
        // reads indices 0 to 5 once each with no previous value.
        val sequential = compositeInput.decodeSequentially()
        // Every local starts null, and whatever the input never mentions reaches the constructor
        // as null.
        var input0: ContainerStylingProperties? = null
        var input1: BackgroundStylingProperties? = null
        var input2: BorderStylingProperties? = null
        var input3: DimensionStylingProperties? = null
        var input4: FlexChildStylingProperties? = null
        var input5: SpacingStylingProperties? = null
        if (sequential) {
            input0 =
                compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    ContainerStylingPropertiesSerializer,
                    null,
                )
            input1 =
                compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    BackgroundStyleSerializer,
                    null,
                )
            input2 =
                compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    BorderStylingProperties.serializer(),
                    null,
                )
            input3 =
                compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    DimensionStylingPropertiesSerializer,
                    null,
                )
            input4 =
                compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    FlexChildStylingPropertiesSerializer.instance,
                    null,
                )
            input5 =
                compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    SpacingStyleSerializer,
                    null,
                )
        } else {
            var loop = true
            // Otherwise the decoder names each element by index in whatever order the input has;
            // each branch passes its local as the previous value, so a repeated key is decoded
            // again with the earlier result available and the later one is kept.
            while (loop) {
                when (
                    val index =
                        compositeInput.decodeElementIndex(
                            descriptor,
                        )
                ) {
                    // DECODE_DONE ends the loop; any index outside 0 to 5 throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        input0 =
                            compositeInput.decodeNullableSerializableElement(
                                descriptor,
                                0,
                                ContainerStylingPropertiesSerializer,
                                input0,
                            )
                    }
                    1 -> {
                        input1 =
                            compositeInput.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                BackgroundStyleSerializer,
                                input1,
                            )
                    }
                    2 -> {
                        input2 =
                            compositeInput.decodeNullableSerializableElement(
                                descriptor,
                                2,
                                BorderStylingProperties.serializer(),
                                input2,
                            )
                    }
                    3 -> {
                        input3 =
                            compositeInput.decodeNullableSerializableElement(
                                descriptor,
                                3,
                                DimensionStylingPropertiesSerializer,
                                input3,
                            )
                    }
                    4 -> {
                        input4 =
                            compositeInput.decodeNullableSerializableElement(
                                descriptor,
                                4,
                                FlexChildStylingPropertiesSerializer.instance,
                                input4,
                            )
                    }
                    5 -> {
                        input5 =
                            compositeInput.decodeNullableSerializableElement(
                                descriptor,
                                5,
                                SpacingStyleSerializer,
                                input5,
                            )
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure before constructing, so the decoder finishes this object even when
        // most elements were absent.
        compositeInput.endStructure(descriptor)
        // No missing-field checks here: each argument is nullable, so any subset is accepted, and
        // an input carrying only border yields an object with border set and the other five null.
        return CarouselDistributionStyles(
            container = input0,
            background = input1,
            border = input2,
            dimension = input3,
            flexChild = input4,
            spacing = input5,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: CarouselDistributionStyles,
    ) {
        val outputDescriptor = descriptor
        val compositeOutput = encoder.beginStructure(outputDescriptor)
        // Writes container when the encoder asks for default-valued elements or when it is
        // non-null, so with defaults off a null container is left out, and with them on an
        // explicit null is written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.container != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                0,
                ContainerStylingPropertiesSerializer,
                value.container,
            )
        }
        // Same rule for background, encoded with BackgroundStyleSerializer to match decoding.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.background != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                1,
                BackgroundStyleSerializer,
                value.background,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.border != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                2,
                BorderStylingProperties.serializer(),
                value.border,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.dimension != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                3,
                DimensionStylingPropertiesSerializer,
                value.dimension,
            )
        }
        // flexChild uses the instance serializer field, matching childSerializers and decoding.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.flexChild != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                4,
                FlexChildStylingPropertiesSerializer.instance,
                value.flexChild,
            )
        }
        // Spacing follows the same skip-null-unless-defaults rule.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.spacing != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                5,
                SpacingStyleSerializer,
                value.spacing,
            )
        }

        // Closing must pair with the beginStructure call above on the same descriptor.
        compositeOutput.endStructure(outputDescriptor)
    }
}
