/*
 * Converts ProgressIndicatorStyles to and from a structure of six nullable, optional style groups
 * at indexes 0 to 5: container, background, border, dimension, flexChild and spacing. deserialize
 * fills six null-initialised locals and a bit mask, either reading all six in order or following
 * the indexes the format reports. It then passes the mask and the values to the constructor.
 * serialize skips any null group unless the encoder asks for defaults to be written. The
 * descriptor's element order, childSerializers and the index numbers in both methods must agree.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class ProgressIndicatorStylesSerializer : GeneratedSerializer<ProgressIndicatorStyles> {
    override val descriptor: SerialDescriptor
        get() = ProgressIndicatorStylesSerializerDescriptor

    /**
     * Each entry is wrapped with nullable, because every group may be absent or explicitly null in
     * the input.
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

    override fun deserialize(decoder: Decoder): ProgressIndicatorStyles {
        val serialDesc = descriptor
        // Bit n marks element n as read; for example, input containing only container and spacing
        // gives 0x01 or 0x20, which is 0x21.
        var bitMask0 = 0
        var local0: ContainerStylingProperties? = null
        var local1: BackgroundStylingProperties? = null
        var local2: BorderStylingProperties? = null
        var local3: DimensionStylingProperties? = null
        var local4: FlexChildStylingProperties? = null
        var local5: SpacingStylingProperties? = null
        val compositeDecoder = decoder.beginStructure(serialDesc)
        // Sequential mode decodes all six groups in index order, each allowed to be null.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                0,
                ContainerStylingPropertiesSerializer,
                local0,
            )
            bitMask0 = bitMask0 or 0x00000001
            local1 = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                1,
                BackgroundStyleSerializer,
                local1,
            )
            bitMask0 = bitMask0 or 0x00000002
            local2 = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                2,
                BorderStylingProperties.serializer(),
                local2,
            )
            bitMask0 = bitMask0 or 0x00000004
            local3 = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                3,
                DimensionStylingPropertiesSerializer,
                local3,
            )
            bitMask0 = bitMask0 or 0x00000008
            local4 = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                4,
                FlexChildStylingPropertiesSerializer.instance,
                local4,
            )
            bitMask0 = bitMask0 or 0x00000010
            local5 = compositeDecoder.decodeNullableSerializableElement(
                serialDesc,
                5,
                SpacingStyleSerializer,
                local5,
            )
            // After this step every bit is set, so the sequential path always yields 0x3F.
            bitMask0 = bitMask0 or 0x00000020
        } else {
            var decodingFrom0 = true
            while (decodingFrom0) {
                // -1 stops the loop; 0 to 5 each decode one group; anything else throws
                // UnknownFieldException.
                when (val index0 = compositeDecoder.decodeElementIndex(serialDesc)) {
                    -1 -> decodingFrom0 = false
                    0 -> {
                        // Passing the current local as the previous value means a group that
                        // appears twice is decoded with the earlier result available to it.
                        local0 = compositeDecoder.decodeNullableSerializableElement(
                            serialDesc,
                            0,
                            ContainerStylingPropertiesSerializer,
                            local0,
                        )
                        // The bit is set after the read, recording presence whether or not the
                        // decoded value was null.
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        local1 = compositeDecoder.decodeNullableSerializableElement(
                            serialDesc,
                            1,
                            BackgroundStyleSerializer,
                            local1,
                        )
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    2 -> {
                        local2 = compositeDecoder.decodeNullableSerializableElement(
                            serialDesc,
                            2,
                            BorderStylingProperties.serializer(),
                            local2,
                        )
                        bitMask0 = bitMask0 or 0x00000004
                    }
                    3 -> {
                        local3 = compositeDecoder.decodeNullableSerializableElement(
                            serialDesc,
                            3,
                            DimensionStylingPropertiesSerializer,
                            local3,
                        )
                        bitMask0 = bitMask0 or 0x00000008
                    }
                    // flexChild is decoded through FlexChildStylingPropertiesSerializer.instance,
                    // the same object listed in childSerializers at index 4.
                    4 -> {
                        local4 = compositeDecoder.decodeNullableSerializableElement(
                            serialDesc,
                            4,
                            FlexChildStylingPropertiesSerializer.instance,
                            local4,
                        )
                        bitMask0 = bitMask0 or 0x00000010
                    }
                    5 -> {
                        local5 = compositeDecoder.decodeNullableSerializableElement(
                            serialDesc,
                            5,
                            SpacingStyleSerializer,
                            local5,
                        )
                        bitMask0 = bitMask0 or 0x00000020
                    }
                    else -> throw UnknownFieldException(index0)
                }
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // The mask separates a group read as explicit null (bit set) from one never present (bit
        // clear); both arrive here as null values.
        return ProgressIndicatorStyles(
            bitMask0 = bitMask0,
            container = local0,
            background = local1,
            border = local2,
            dimension = local3,
            flexChild = local4,
            spacing = local5,
        )
    }

    /**
     * No base-class part is written here, only the six groups, each in index order.
     */
    override fun serialize(encoder: Encoder, value: ProgressIndicatorStyles) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // A null group is omitted unless shouldEncodeElementDefault returns true for its index; a
        // non-null group is always written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || value.container != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                0,
                ContainerStylingPropertiesSerializer,
                value.container,
            )
        }
        // Background at index 1 follows the same rule; for example, a null background with
        // defaults not requested writes nothing.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || value.background != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                1,
                BackgroundStyleSerializer,
                value.background,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || value.border != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                2,
                BorderStylingProperties.serializer(),
                value.border,
            )
        }
        // Dimension at index 3 is written with DimensionStylingPropertiesSerializer, the
        // serializer its decode branch reads with, so the written form matches what deserialize
        // expects.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 3) || value.dimension != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                3,
                DimensionStylingPropertiesSerializer,
                value.dimension,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 4) || value.flexChild != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                4,
                FlexChildStylingPropertiesSerializer.instance,
                value.flexChild,
            )
        }
        // Spacing at index 5 follows the same rule, so a value with all six groups null and
        // defaults off encodes as an empty structure.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 5) || value.spacing != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                5,
                SpacingStyleSerializer,
                value.spacing,
            )
        }
        // endStructure closes the structure opened above, even when no element was written.
        compositeEncoder.endStructure(serialDesc)
    }
    companion object {
        /**
         * Shared instance that the file-level descriptor is built from.
         */
        val instance = ProgressIndicatorStylesSerializer() }
    }

    /**
     * Uses a package-qualified serial name and declares six elements; the order of the addElement
     * calls fixes indexes 0 to 5.
     */
    private val ProgressIndicatorStylesSerializerDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.ProgressIndicatorStyles", ProgressIndicatorStylesSerializer.instance, 6).apply {
            // Every element is marked optional, matching deserialize tolerating missing groups and
            // serialize omitting null ones.
            addElement("container", isOptional = true)
            addElement("background", isOptional = true)
            addElement("border", isOptional = true)
            addElement("dimension", isOptional = true)
            addElement("flexChild", isOptional = true)
            addElement("spacing", isOptional = true)
        }
