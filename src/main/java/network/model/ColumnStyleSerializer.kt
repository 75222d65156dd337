/*
 * Converts ColumnStyle, a group of six optional style sections, to and from a structured format.
 * The descriptor, childSerializers, deserialize and serialize all use one index order, container 0
 * through spacing 5, and each index must map to the same serializer in every one of them. Decoding
 * fills locals that start as null, so any section missing from the input stays null. Encoding
 * skips null sections unless the format asks for defaults.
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

object ColumnStyleSerializer : GeneratedSerializer<ColumnStyle> {
    /**
     * Every element is added with the optional flag true, which is why no missing-field check
     * follows decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.ColumnStyle", this, 6).apply {
        addElement("container", true)
        addElement("background", true)
        addElement("border", true)
        addElement("dimension", true)
        addElement("flexChild", true)
        addElement("spacing", true)
    }

    /**
     * Each child serializer is wrapped with nullable because every section can be absent or
     * explicitly null. FlexChildStylingPropertiesSerializer is reached through its instance
     * property, while the other object serializers are used directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ContainerStylingPropertiesSerializer.nullable,
            BackgroundStyleSerializer.nullable,
            BorderStylingProperties.serializer().nullable,
            DimensionStylingPropertiesSerializer.nullable,
            FlexChildStylingPropertiesSerializer.instance.nullable,
            SpacingStyleSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): ColumnStyle {
        val compositeInput = decoder.beginStructure(descriptor)
        // In sequential mode the format supplies all six elements in index order, so each one is
        // read once with null as the previous value.
        if (compositeInput.decodeSequentially()) {
            val result = ColumnStyle(
                container = compositeInput.decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, null),
                background = compositeInput.decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, null),
                border = compositeInput.decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), null),
                dimension = compositeInput.decodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, null),
                flexChild = compositeInput.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    FlexChildStylingPropertiesSerializer.instance,
                    null
                ),
                spacing = compositeInput.decodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, null)
            )
            compositeInput.endStructure(descriptor)
            return result
        } else {
            // Each local starts as null, and that is the value a section keeps if its key never
            // arrives.
            var localContainer: ContainerStylingProperties? = null
            var localBackground: BackgroundStylingProperties? = null
            var localBorder: BorderStylingProperties? = null
            var localDimension: DimensionStylingProperties? = null
            var localFlexChild: FlexChildStylingProperties? = null
            var localSpacing: SpacingStylingProperties? = null
            // Bits 1, 2, 4, 8, 16 and 32 record which of indices 0 to 5 were seen. For example,
            // container and spacing give 1 or 32 = 33.
            var index_0_6 = 0
            var done = false
            while (!done) {
                // Keys may arrive in any order, and each is routed by its descriptor index. An
                // index outside 0 to 5 raises UnknownFieldException, and DECODE_DONE ends the
                // loop.
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        // The current value is passed back in, so a repeated container key decodes
                        // with the earlier result as its previous value; the other five branches
                        // follow the same pattern.
                        localContainer = compositeInput.decodeNullableSerializableElement(
                            descriptor, 0,
                            ContainerStylingPropertiesSerializer, localContainer
                        )
                        index_0_6 = index_0_6 or 1
                    }
                    1 -> {
                        localBackground = compositeInput.decodeNullableSerializableElement(
                            descriptor, 1,
                            BackgroundStyleSerializer, localBackground
                        )
                        index_0_6 = index_0_6 or 2
                    }
                    2 -> {
                        localBorder = compositeInput.decodeNullableSerializableElement(
                            descriptor, 2,
                            BorderStylingProperties.serializer(), localBorder
                        )
                        index_0_6 = index_0_6 or 4
                    }
                    3 -> {
                        localDimension = compositeInput.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            DimensionStylingPropertiesSerializer,
                            localDimension
                        )
                        index_0_6 = index_0_6 or 8
                    }
                    4 -> {
                        localFlexChild = compositeInput.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            FlexChildStylingPropertiesSerializer.instance,
                            localFlexChild
                        )
                        index_0_6 = index_0_6 or 16
                    }
                    5 -> {
                        localSpacing = compositeInput.decodeNullableSerializableElement(
                            descriptor, 5,
                            SpacingStyleSerializer, localSpacing
                        )
                        index_0_6 = index_0_6 or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeInput.endStructure(descriptor)
            // Sections that were never read are passed as null, so an input with only border
            // yields a ColumnStyle with border set and the other five null.
            return ColumnStyle(
                container = localContainer,
                background = localBackground,
                border = localBorder,
                dimension = localDimension,
                flexChild = localFlexChild,
                spacing = localSpacing
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ColumnStyle) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // A section is written when it is non-null or when the format asks to encode defaults.
        // With defaults off, a null container is left out of the output rather than written as
        // null.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.container != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                0,
                ContainerStylingPropertiesSerializer,
                value.container
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.background != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                1,
                BackgroundStyleSerializer,
                value.background
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.border != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                2,
                BorderStylingProperties.serializer(),
                value.border
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.dimension != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                3,
                DimensionStylingPropertiesSerializer,
                value.dimension
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.flexChild != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                4,
                FlexChildStylingPropertiesSerializer.instance,
                value.flexChild
            )
        }
        // Spacing is the last index, so any sections that are written appear in descriptor order,
        // from container to spacing.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.spacing != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                5,
                SpacingStyleSerializer,
                value.spacing
            )
        }
        compositeOutput.endStructure(descriptor)
    }
}
