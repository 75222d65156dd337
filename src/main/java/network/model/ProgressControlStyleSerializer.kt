/*
 * Converts ProgressControlStyle to and from a structure of six optional, nullable styling groups
 * at indices 0 to 5: container, background, border, dimension, flexChild and spacing. Each index
 * has its own serializer, and childSerializers, deserialize and serialize must all use the same
 * index-to-serializer pairing. Decoding starts every group as null and fills only the ones present
 * in the input. Encoding skips a null group unless the format asks for default values.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ProgressControlStyleSerializer : GeneratedSerializer<ProgressControlStyle> {

    /**
     * The true flag on every element marks it optional, so decoding accepts input that omits any
     * or all of the six keys.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.ProgressControlStyle", ProgressControlStyleSerializer, 6).apply {
            addElement("container", true)
            addElement("background", true)
            addElement("border", true)
            addElement("dimension", true)
            addElement("flexChild", true)
            addElement("spacing", true)
        }

    /**
     * The order must match the element indices above. Wrapping each serializer in nullable lets an
     * explicit null decode to null instead of failing.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ContainerStylingPropertiesSerializer.nullable,
            BackgroundStyleSerializer.nullable,
            BorderStylingProperties.serializer().nullable,
            DimensionStylingPropertiesSerializer.nullable,
            FlexChildStylingPropertiesSerializer.instance.nullable,
            SpacingStyleSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ProgressControlStyle {
        // Bits 0 to 5 record which keys were read. For example, container plus spacing gives 1 or
        // 32 = 33.
        var bitMask0 = 0
        // All six start as null, so any group missing from the input comes out as null in the
        // result.
        var local0: ContainerStylingProperties? = null
        var local1: BackgroundStylingProperties? = null
        var local2: BorderStylingProperties? = null
        var local3: DimensionStylingProperties? = null
        var local4: FlexChildStylingProperties? = null
        var local5: SpacingStylingProperties? = null

        decoder.decodeStructure(descriptor) {
            // Fixed-order mode reads all six elements by position and sets every bit, giving 63.
            if (decodeSequentially()) {
                // Passing null as the previous value means there is no earlier result to combine
                // with in this branch.
                local0 = decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, null)
                bitMask0 = bitMask0 or (1 shl 0)
                local1 = decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, null)
                bitMask0 = bitMask0 or (1 shl 1)
                local2 = decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), null)
                bitMask0 = bitMask0 or (1 shl 2)
                local3 = decodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, null)
                bitMask0 = bitMask0 or (1 shl 3)
                local4 = decodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, null)
                bitMask0 = bitMask0 or (1 shl 4)
                local5 = decodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, null)
                bitMask0 = bitMask0 or (1 shl 5)
            } else {
                loop@ while (true) {
                    // In keyed mode the decoder reports indices in input order, which need not run
                    // from 0 to 5. An index seen twice passes the earlier value back in.
                    when (val idx = decodeElementIndex(descriptor)) {
                        0 -> {
                            local0 = decodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, local0)
                            bitMask0 = bitMask0 or (1 shl 0)
                        }
                        1 -> {
                            local1 = decodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, local1)
                            bitMask0 = bitMask0 or (1 shl 1)
                        }
                        2 -> {
                            local2 = decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), local2)
                            bitMask0 = bitMask0 or (1 shl 2)
                        }
                        3 -> {
                            local3 = decodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, local3)
                            bitMask0 = bitMask0 or (1 shl 3)
                        }
                        4 -> {
                            local4 = decodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, local4)
                            bitMask0 = bitMask0 or (1 shl 4)
                        }
                        5 -> {
                            local5 = decodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, local5)
                            bitMask0 = bitMask0 or (1 shl 5)
                        }
                        // Any index outside 0 to 5 that is not DECODE_DONE throws
                        // UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
        }

        // No missing-field check is made because every element is optional. Absent keys just leave
        // their locals null.
        return ProgressControlStyle(
            container = local0 as? ContainerStylingProperties,
            background = local1 as? BackgroundStylingProperties,
            border = local2 as? BorderStylingProperties,
            dimension = local3 as? DimensionStylingProperties,
            flexChild = local4 as? FlexChildStylingProperties,
            spacing = local5 as? SpacingStylingProperties
        )
    }

    override fun serialize(encoder: Encoder, value: ProgressControlStyle) {
        // Each group follows one rule: it is written if the format asks for default values or the
        // value is non-null. With defaults off, a style that has only border set produces just the
        // border key.
        encoder.encodeStructure(descriptor) {
            val local0 = value.container
            // When shouldEncodeElementDefault returns true, a null container is still written, as
            // an explicit null.
            if (shouldEncodeElementDefault(descriptor, 0) || local0 != null) {
                encodeNullableSerializableElement(descriptor, 0, ContainerStylingPropertiesSerializer, local0)
            }
            val local1 = value.background
            if (shouldEncodeElementDefault(descriptor, 1) || local1 != null) {
                encodeNullableSerializableElement(descriptor, 1, BackgroundStyleSerializer, local1)
            }
            val local2 = value.border
            if (shouldEncodeElementDefault(descriptor, 2) || local2 != null) {
                encodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), local2)
            }
            val local3 = value.dimension
            if (shouldEncodeElementDefault(descriptor, 3) || local3 != null) {
                encodeNullableSerializableElement(descriptor, 3, DimensionStylingPropertiesSerializer, local3)
            }
            val local4 = value.flexChild
            if (shouldEncodeElementDefault(descriptor, 4) || local4 != null) {
                encodeNullableSerializableElement(descriptor, 4, FlexChildStylingPropertiesSerializer.instance, local4)
            }
            // Spacing comes last, at index 5, matching its position in the descriptor and in
            // childSerializers.
            val local5 = value.spacing
            if (shouldEncodeElementDefault(descriptor, 5) || local5 != null) {
                encodeNullableSerializableElement(descriptor, 5, SpacingStyleSerializer, local5)
            }
        }
    }
}
