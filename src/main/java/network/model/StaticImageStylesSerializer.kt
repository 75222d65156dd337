/*
 * Maps StaticImageStyles to a five-element structure: background, border, dimension, flexChild and
 * spacing. Every element is optional and nullable. Each element index is tied to one serializer,
 * and the same serializer is used in childSerializers(), in both decode paths and in serialize.
 * Reordering any one of them breaks the others. Decoding starts every field at null and fills only
 * what the input carries, so no missing-field check exists. Encoding skips null fields unless the
 * encoder asks for defaults to be written.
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

public object StaticImageStylesSerializer : GeneratedSerializer<StaticImageStyles> {
    /**
     * Five elements, indices 0 to 4 in the order added. true marks each as optional, so input may
     * omit any or all of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.StaticImageStyles", StaticImageStylesSerializer, 5).apply {
        addElement("background", true)
        addElement("border", true)
        addElement("dimension", true)
        addElement("flexChild", true)
        addElement("spacing", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow descriptor index order, and each is made nullable because every field may
        // hold null.
        return arrayOf<KSerializer<*>>(

            BackgroundStyleSerializer.nullable,
            BorderStylingProperties.serializer().nullable,
            DimensionStylingPropertiesSerializer.nullable,
            FlexChildStylingPropertiesSerializer.instance.nullable,
            SpacingStyleSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): StaticImageStyles {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // These nulls are the defaults. An element absent from the input stays null in the result;
        // for example, empty input yields StaticImageStyles with all five fields null.
        var background: BackgroundStylingProperties? = null
        var border: BorderStylingProperties? = null
        var dimension: DimensionStylingProperties? = null
        var flexChild: FlexChildStylingProperties? = null
        var spacing: SpacingStylingProperties? = null
        var decoding = true
        // In the ordered path all five elements are read in index order, 0 through 4, each allowed
        // to be null.
        if (compositeDecoder.decodeSequentially()) {
            background = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                0,
                BackgroundStyleSerializer,
                null,
            )
            border = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                1,
                BorderStylingProperties.serializer(),
                null,
            )
            dimension = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                2,
                DimensionStylingPropertiesSerializer,
                null,
            )
            flexChild = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                3,
                FlexChildStylingPropertiesSerializer.instance,
                null,
            )
            spacing = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                4,
                SpacingStyleSerializer,
                null,
            )
        } else {
            while (decoding) {
                val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                // Each branch passes the field's current value as the previous value. -1 ends the
                // loop, and any index beyond 4 throws UnknownFieldException. Repeated or missing
                // indices are tolerated.
                when (decodeElementIndex) {
                    -1 -> decoding = false
                    0 -> background = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        BackgroundStyleSerializer,
                        background,
                    )
                    1 -> border = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        BorderStylingProperties.serializer(),
                        border,
                    )
                    2 -> dimension = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        DimensionStylingPropertiesSerializer,
                        dimension,
                    )
                    3 -> flexChild = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        FlexChildStylingPropertiesSerializer.instance,
                        flexChild,
                    )
                    4 -> spacing = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        SpacingStyleSerializer,
                        spacing,
                    )
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Fields are passed positionally in element order, so this argument order must match the
        // constructor.
        return StaticImageStyles(background, border, dimension, flexChild, spacing)
    }

    override fun serialize(encoder: Encoder, value: StaticImageStyles) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // An element is written if the encoder wants defaults at that index or the value is
        // non-null. Example: with only background set and defaults not requested, only element 0
        // is emitted. That is consistent with decoding, where omission already means null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.background != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                BackgroundStyleSerializer,
                value.background,
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.border != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                BorderStylingProperties.serializer(),
                value.border,
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.dimension != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                DimensionStylingPropertiesSerializer,
                value.dimension,
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.flexChild != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                FlexChildStylingPropertiesSerializer.instance,
                value.flexChild,
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.spacing != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                SpacingStyleSerializer,
                value.spacing,
            )
        }

        compositeEncoder.endStructure(descriptor)
    }
}
