/*
 * Converts BottomSheetStyles to and from any kotlinx.serialization format. The object covers six
 * nullable styling groups: container, background, border, dimension, flex child and spacing. The
 * descriptor fixes each element's name and index, and childSerializers supplies one nullable
 * serializer per index. deserialize and serialize use those same index-to-serializer pairs, so the
 * order must stay identical in all four places. Every element is optional, so decoding never
 * reports a missing field and anything absent becomes null. On output, null groups are left out
 * unless the format asks for default values to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object BottomSheetStylesSerializer : GeneratedSerializer<BottomSheetStyles> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.raltetia.network.model.BottomSheetStyles",
        this,
        6
    ).apply {
        // The true flag marks each element optional, which is why deserialize has no missing-field
        // check after the loop.
        addElement("container", true)
        addElement("background", true)
        addElement("border", true)
        addElement("dimension", true)
        addElement("flexChild", true)
        addElement("spacing", true)
    }

    /**
     * Each serializer is wrapped with nullable so an explicit null in the input decodes to null
     * instead of failing; the array position must equal the element's index in the descriptor.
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

    /**
     * Opens a structure, reads elements either in fixed order or by the index the format reports,
     * then closes the structure before building the result.
     */
    override fun deserialize(decoder: Decoder): BottomSheetStyles {
        val decoder1 = decoder.beginStructure(descriptor)
        var i = 0
        var obj: Any? = null
        var obj2: Any? = null
        var obj3: Any? = null
        var obj4: Any? = null
        var obj5: Any? = null
        var obj6: Any? = null
        // A format that reports decodeSequentially as true delivers every element in descriptor
        // order without indices, so each one is read exactly once with no previous value.
        if (decoder1.decodeSequentially()) {
            obj = decoder1.decodeNullableSerializableElement(
                descriptor, 0, ContainerStylingPropertiesSerializer, null
            )
            obj2 = decoder1.decodeNullableSerializableElement(
                descriptor, 1, BackgroundStyleSerializer, null
            )
            obj3 = decoder1.decodeNullableSerializableElement(
                descriptor, 2, BorderStylingProperties.serializer(), null
            )
            obj4 = decoder1.decodeNullableSerializableElement(
                descriptor, 3, DimensionStylingPropertiesSerializer, null
            )
            obj5 = decoder1.decodeNullableSerializableElement(
                descriptor, 4, FlexChildStylingPropertiesSerializer.instance, null
            )
            obj6 = decoder1.decodeNullableSerializableElement(
                descriptor, 5, SpacingStyleSerializer, null
            )
            // 63 is binary 111111, one bit per element, recording that all six were read.
            i = 63
        } else {
            var z = true
            var i2 = 0
            // In the index-driven path the format names each element as it appears, in any order,
            // and returns -1 once the structure is finished.
            while (z) {
                val decodeElementIndex = decoder1.decodeElementIndex(descriptor)
                if (decodeElementIndex == -1) {
                    z = false
                } else if (decodeElementIndex == 0) {
                    // The value decoded so far is passed in as the previous value, so a repeated
                    // key is decoded with the earlier result available to the serializer.
                    obj = decoder1.decodeNullableSerializableElement(
                        descriptor, 0, ContainerStylingPropertiesSerializer, obj
                    )
                    // Bit n records that element n was seen; for example, reading only container
                    // and spacing gives 1 or 32 = 33.
                    i2 = i2 or 1
                } else if (decodeElementIndex == 1) {
                    obj2 = decoder1.decodeNullableSerializableElement(
                        descriptor, 1, BackgroundStyleSerializer, obj2
                    )
                    i2 = i2 or 2
                } else if (decodeElementIndex == 2) {
                    obj3 = decoder1.decodeNullableSerializableElement(
                        descriptor, 2, BorderStylingProperties.serializer(), obj3
                    )
                    i2 = i2 or 4
                } else if (decodeElementIndex == 3) {
                    obj4 = decoder1.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        DimensionStylingPropertiesSerializer,
                        obj4
                    )
                    i2 = i2 or 8
                } else if (decodeElementIndex == 4) {
                    obj5 = decoder1.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        FlexChildStylingPropertiesSerializer.instance,
                        obj5
                    )
                    i2 = i2 or 16
                } else if (decodeElementIndex == 5) {
                    obj6 = decoder1.decodeNullableSerializableElement(
                        descriptor, 5, SpacingStyleSerializer, obj6
                    )
                    i2 = i2 or 32
                } else {
                    // Any index outside 0..5 is rejected with UnknownFieldException rather than
                    // skipped.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
            i = i2
        }
        // endStructure must run before returning so the format can consume and check the end of
        // the object.
        decoder1.endStructure(descriptor)
        // Elements that never appeared are still null here, so their casts yield null; a non-null
        // value of another type would throw ClassCastException.
        return BottomSheetStyles(
            obj as ContainerStylingProperties?,
            obj2 as BackgroundStylingProperties?,
            obj3 as BorderStylingProperties?,
            obj4 as DimensionStylingProperties?,
            obj5 as FlexChildStylingProperties?,
            obj6 as SpacingStylingProperties?
        )
    }

    override fun serialize(encoder: Encoder, obj: BottomSheetStyles) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // An element is written when it is non-null, or when the format is configured to encode
        // defaults even if they are null. Otherwise a null container is omitted, which decoding
        // turns back into null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || obj.container != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                ContainerStylingPropertiesSerializer,
                obj.container
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj.background != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                BackgroundStyleSerializer,
                obj.background
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || obj.border != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                BorderStylingProperties.serializer(),
                obj.border
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || obj.dimension != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                DimensionStylingPropertiesSerializer,
                obj.dimension
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || obj.flexChild != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                FlexChildStylingPropertiesSerializer.instance,
                obj.flexChild
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || obj.spacing != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                SpacingStyleSerializer,
                obj.spacing
            )
        }
        // Closes the structure opened above; each element is written in index order between the
        // two calls.
        compositeEncoder.endStructure(descriptor)
    }
}
