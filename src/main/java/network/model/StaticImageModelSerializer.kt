/*
 * Encodes and decodes StaticImageModel with four elements: optional styles, alt and title, and a
 * required url. The type serializer given to the constructor becomes the second argument of
 * ConditionalStyleTransition.serializer inside the styles serializer, and
 * typeParametersSerializers also reports it. Serialization omits null optional fields unless the
 * format asks for defaults, while url is always written. Deserialization reads the elements
 * sequentially or by index, keeps a bit mask of what arrived, and rejects input that lacks url.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * typeSerial0 must be the serializer for the transition value type; it is built into every styles
 * serializer below.
 */
class StaticImageModelSerializer<T0>(val typeSerial0: KSerializer<T0>) :
    GeneratedSerializer<StaticImageModel<T0?>> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.StaticImageModel", this, 4).apply {
            // The flag true marks styles, alt and title as optional, so decoding without them
            // leaves them null; url alone is required.
            addElement("styles", true)
            addElement("alt", true)
            addElement("title", true)
            addElement("url", false)
        }

    /**
     * Index order here must match the addElement order (0 styles, 1 alt, 2 title, 3 url); the
     * first three are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LayoutStyle.serializer(
            StaticImageElementsSerializer,
            ConditionalStyleTransition.serializer(StaticImageTransitionsSerializer, typeSerial0)
        ).nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StaticImageUrlSerializer
    )

    override fun deserialize(decoder: Decoder): StaticImageModel<T0?> {
        // Copies the property into a local so the rest of the method reads one reference.
        val descriptor: SerialDescriptor = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // Each field starts null and is set only when its element is decoded.
        var styles: LayoutStyle<StaticImageElements, ConditionalStyleTransition<StaticImageTransitions, T0>>? = null
        var alt: String? = null
        var title: String? = null
        var url: StaticImageUrl? = null
        // bit mask of the elements that were decoded
        var seen: Int
        if (dec.decodeSequentially()) {
            styles = dec.decodeNullableSerializableElement(
                descriptor,
                0,
                LayoutStyle.serializer(
                    StaticImageElementsSerializer,
                    ConditionalStyleTransition.serializer(
                        StaticImageTransitionsSerializer,
                        typeSerial0
                    )
                ),
                null
            )
            alt = dec.decodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                null
            )
            title = dec.decodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                null
            )
            url = dec.decodeSerializableElement(
                descriptor,
                3,
                StaticImageUrlSerializer,
                null
            )
            // All four bits are set, 1 + 2 + 4 + 8 = 15, since a sequential decoder delivers every
            // element.
            seen = 15
        } else {
            var ready = true
            // Starts empty and each case ORs in its bit; for example, alt and url alone give 2 or
            // 8 = 10.
            seen = 0
            while (ready) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> ready = false
                    0 -> {
                        // The current value is passed back, so a repeated key is decoded with the
                        // earlier value available.
                        styles = dec.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            LayoutStyle.serializer(
                                StaticImageElementsSerializer,
                                ConditionalStyleTransition.serializer(
                                    StaticImageTransitionsSerializer,
                                    typeSerial0
                                )
                            ),
                            styles
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        alt = dec.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            StringSerializer,
                            alt
                        )
                        seen = seen or 2
                    }
                    2 -> {
                        title = dec.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            StringSerializer,
                            title
                        )
                        seen = seen or 4
                    }
                    3 -> {
                        url = dec.decodeSerializableElement(
                            descriptor,
                            3,
                            StaticImageUrlSerializer,
                            url
                        )
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // The optional fields pass through as read; a null url aborts with a
        // SerializationException naming the serial name.
        return StaticImageModel(
            styles,
            alt,
            title,
            url ?: throw SerializationException(
                "Field 'url' is required for type with serial name '${descriptor.serialName}', but it was missing"
            )
        ) as StaticImageModel<T0?>
    }

    override fun serialize(encoder: Encoder, value: StaticImageModel<T0?>) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Written when the format asks for default values or when styles is not null; otherwise
        // the key is left out and decodes back to null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.styles != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                LayoutStyle.serializer(
                    StaticImageElementsSerializer,
                    ConditionalStyleTransition.serializer(
                        StaticImageTransitionsSerializer,
                        typeSerial0
                    )
                ),
                value.styles
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.alt != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                value.alt
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                value.title
            )
        }
        // url is written unconditionally because it is the one required element.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            3,
            StaticImageUrlSerializer,
            value.url
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Reports the single type-argument serializer received in the constructor.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)
}
