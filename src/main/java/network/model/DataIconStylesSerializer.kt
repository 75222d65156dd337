/*
 * Reads and writes DataIconStyles as a structure of six optional style groups: text, dimension,
 * flexChild, spacing, background and border. Each group goes through its own nullable serializer.
 * The descriptor fixes each element's name and index from 0 to 5, and childSerializers lists the
 * serializers in that same order. Both deserialize and serialize address elements by those
 * indices, so all three must be kept in step. Decoding fills locals that start as null and builds
 * the object after the structure ends. Encoding writes only non-null fields unless the format asks
 * for defaults.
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

object DataIconStylesSerializer : GeneratedSerializer<DataIconStyles> {
    /**
     * Every element is added with optional set to true, so the input may leave any of the six out
     * without a missing-field error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.DataIconStyles", this, 6).apply {
            addElement("text", true)
            addElement("dimension", true)
            addElement("flexChild", true)
            addElement("spacing", true)
            addElement("background", true)
            addElement("border", true)
        }

    /**
     * The order must match the descriptor indices, from index 0 for text through index 5 for
     * border. Each serializer is wrapped with nullable so that an explicit null in the input
     * decodes to null instead of failing.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TextStylingPropertiesSerializer.nullable, DimensionStylingPropertiesSerializer.nullable,
        FlexChildStylingPropertiesSerializer.instance.nullable, SpacingStyleSerializer.nullable,
        BackgroundStyleSerializer.nullable, BorderStylingProperties.serializer().nullable
    )

    /**
     * Opens the structure and collects each field into a nullable local. It then closes the
     * structure and builds the result. Any field never seen in the input is passed to
     * DataIconStyles as null.
     */
    override fun deserialize(decoder: Decoder): DataIconStyles {
        val decoder = decoder.beginStructure(descriptor)
        var text: TextStylingProperties? = null
        var dimension: DimensionStylingProperties? = null
        var flexChild: FlexChildStylingProperties? = null
        var spacing: SpacingStylingProperties? = null
        var background: BackgroundStylingProperties? = null
        var border: BorderStylingProperties? = null
        // Sequential mode applies when the decoder reports that elements arrive in descriptor
        // order with none missing. In that case all six are read at indices 0 to 5 without asking
        // the decoder for an index.
        if (decoder.decodeSequentially()) {
            text = decoder.decodeNullableSerializableElement(
                descriptor = descriptor, index = 0, deserializer = TextStylingPropertiesSerializer
            )
            dimension = decoder.decodeNullableSerializableElement(
                descriptor = descriptor, index = 1, deserializer = DimensionStylingPropertiesSerializer
            )
            flexChild = decoder.decodeNullableSerializableElement(
                descriptor = descriptor, index = 2, deserializer = FlexChildStylingPropertiesSerializer.instance
            )
            spacing = decoder.decodeNullableSerializableElement(
                descriptor = descriptor, index = 3, deserializer = SpacingStyleSerializer
            )
            background = decoder.decodeNullableSerializableElement(
                descriptor = descriptor, index = 4, deserializer = BackgroundStyleSerializer
            )
            border = decoder.decodeNullableSerializableElement(
                descriptor = descriptor, index = 5, deserializer = BorderStylingProperties.serializer()
            )
        } else {
            // Otherwise indices come in input order until DECODE_DONE. A repeated index is decoded
            // again with the earlier value passed as previousValue.
            var decoding = true
            while (decoding) {
                // Any index other than DECODE_DONE or 0 to 5 ends decoding with
                // UnknownFieldException.
                when (val decodeElementIndex = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        text = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor, index = 0, deserializer = TextStylingPropertiesSerializer, previousValue =
                                text
                        )
                    }

                    1 -> {
                        dimension = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor, index = 1, deserializer = DimensionStylingPropertiesSerializer, previousValue =
                                dimension
                        )
                    }

                    2 -> {
                        flexChild = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor, index = 2, deserializer = FlexChildStylingPropertiesSerializer.instance, previousValue =
                                flexChild
                        )
                    }

                    3 -> {
                        spacing = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor, index = 3, deserializer = SpacingStyleSerializer, previousValue =
                                spacing
                        )
                    }

                    4 -> {
                        background = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor, index = 4, deserializer = BackgroundStyleSerializer, previousValue =
                                background
                        )
                    }

                    5 -> {
                        border = decoder.decodeNullableSerializableElement(
                            descriptor = descriptor, index = 5, deserializer = BorderStylingProperties.serializer(), previousValue =
                                border
                        )
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // Runs after both branches and before construction, so an error raised while closing the
        // structure surfaces before any DataIconStyles exists.
        decoder.endStructure(descriptor)
        return DataIconStyles(
            text = text, dimension = dimension, flexChild = flexChild, spacing = spacing, background = background, border =
                border
        )
    }

    /**
     * Writes the elements in index order. An element is written when shouldEncodeElementDefault is
     * true for its index or its value is non-null. For example, if only border is set and the
     * format does not encode defaults, only index 5 is written and the other five keys are absent
     * from the output.
     */
    override fun serialize(encoder: Encoder, value: DataIconStyles) {
        val encoder = encoder.beginStructure(descriptor)
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.text != null) encoder.encodeNullableSerializableElement(
            descriptor = descriptor, index = 0, serializer = TextStylingPropertiesSerializer, value = value.text
        )
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.dimension != null) encoder.encodeNullableSerializableElement(
            descriptor = descriptor, index = 1, serializer = DimensionStylingPropertiesSerializer, value = value.dimension
        )
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.flexChild != null) encoder.encodeNullableSerializableElement(
            descriptor = descriptor, index = 2, serializer = FlexChildStylingPropertiesSerializer.instance, value = value.flexChild
        )
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.spacing != null) encoder.encodeNullableSerializableElement(
            descriptor = descriptor, index = 3, serializer = SpacingStyleSerializer, value = value.spacing
        )
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.background != null) encoder.encodeNullableSerializableElement(
            descriptor = descriptor, index = 4, serializer = BackgroundStyleSerializer, value = value.background
        )
        if (encoder.shouldEncodeElementDefault(descriptor, 5) || value.border != null) encoder.encodeNullableSerializableElement(
            descriptor = descriptor, index = 5, serializer = BorderStylingProperties.serializer(), value = value.border
        )
        encoder.endStructure(descriptor)
    }
}
