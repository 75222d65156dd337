/*
 * Converts TextStylingProperties to and from a structure of twelve optional, nullable text-styling
 * elements, from textColor at index 0 to lineLimit at index 11. The descriptor built in init, the
 * childSerializers array, the decode branches, the encode calls and the constructor arguments all
 * follow that same index order, so inserting or moving one element means changing every one of
 * these places together. Decoding starts every property at null and overwrites only those the
 * input supplies. Encoding writes each element when the format asks for defaults or the value is
 * not null, so null properties can be left out of the output.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TextStylingPropertiesSerializer :
    GeneratedSerializer<TextStylingProperties> {
    /**
     * Sized for 12 elements; the count must equal the number of addElement calls below, and the
     * serial name is the name this structure reports through descriptor.
     */
    private val pluginDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.raltetia.network.model.TextStylingProperties",
        this,
        12
    )

    init {
        // The true flag marks each element optional, which is why decoding accepts input that
        // omits any or all of them.
        pluginDescriptor.addElement("textColor", true)
        pluginDescriptor.addElement("fontSize", true)
        pluginDescriptor.addElement("fontFamily", true)
        pluginDescriptor.addElement("fontWeight", true)
        pluginDescriptor.addElement("lineHeight", true)
        pluginDescriptor.addElement("horizontalTextAlign", true)
        pluginDescriptor.addElement("baselineTextAlign", true)
        pluginDescriptor.addElement("fontStyle", true)
        pluginDescriptor.addElement("textTransform", true)
        pluginDescriptor.addElement("letterSpacing", true)
        pluginDescriptor.addElement("textDecoration", true)
        // Last element, index 11, the highest index decodeElementIndex can validly return here.
        pluginDescriptor.addElement("lineLimit", true)
    }

    /**
     * Each nullable serializer sits at its element's index: floats at 1, 4 and 9 for fontSize,
     * lineHeight and letterSpacing, a String at 2 for fontFamily, an Int at 11 for lineLimit, and
     * companion-provided serializers for the remaining positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ThemeColor.serializer().nullable,
            FloatSerializer.nullable,
            StringSerializer.nullable,
            FontWeight.Companion.serializer().nullable,
            FloatSerializer.nullable,
            TextAlign.Companion.serializer().nullable,
            VerticalAlign.Companion.serializer().nullable,
            FontStyle.Companion.serializer().nullable,
            TextTransform.Companion.serializer().nullable,
            FloatSerializer.nullable,
            TextDecoration.Companion.serializer().nullable,
            IntSerializer.nullable
        )

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    override fun deserialize(decoder: Decoder): TextStylingProperties {
        // All twelve locals start at null, which is the value any element missing from the input
        // ends up with.
        var textColor: ThemeColor? = null
        var fontSize: Float? = null
        var fontFamily: String? = null
        var fontWeight: FontWeight? = null
        var lineHeight: Float? = null
        var horizontalTextAlign: TextAlign? = null
        var baselineTextAlign: VerticalAlign? = null
        var fontStyle: FontStyle? = null
        var textTransform: TextTransform? = null
        var letterSpacing: Float? = null
        var textDecoration: TextDecoration? = null
        var lineLimit: Int? = null
        // Bit n marks element n as decoded, for example bit 16 for lineHeight at index 4 and bit
        // 2048 for lineLimit at index 11; the mask is not passed to the constructor, so it does
        // not change the result.
        var bitField0: Int = 0
        val inputDecoder: Decoder = decoder
        val descriptor: SerialDescriptor = pluginDescriptor
        val compositeDecoder: CompositeDecoder = inputDecoder.beginStructure(
            descriptor
        )

        // When the decoder reports sequential decoding, all twelve elements are read back to back
        // in index order with null as the previous value, without calling decodeElementIndex.
        if (compositeDecoder.decodeSequentially()) {
            // decodeNullableSerializableElement accepts an explicit null as well as a ThemeColor,
            // so textColor can stay null even on this path.
            textColor = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                0,
                ThemeColor.serializer(),
                null
            )
            bitField0 = bitField0 or 1

            // fontSize at index 1 sets bit 2; after textColor and fontSize the mask holds 1 + 2 =
            // 3.
            fontSize = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                1,
                FloatSerializer,
                null
            )
            bitField0 = bitField0 or 2

            fontFamily = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                null
            )
            bitField0 = bitField0 or 4

            fontWeight = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                3,
                FontWeight.Companion.serializer(),
                null
            )
            bitField0 = bitField0 or 8

            lineHeight = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                4,
                FloatSerializer,
                null
            )
            // 16 is 1 shl 4, the bit for index 4; each bit equals 1 shifted left by the element
            // index.
            bitField0 = bitField0 or 16

            horizontalTextAlign = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                5,
                TextAlign.Companion.serializer(),
                null
            )
            bitField0 = bitField0 or 32

            // baselineTextAlign uses the VerticalAlign serializer at index 6, bit 64, while
            // horizontalTextAlign above uses TextAlign at index 5.
            baselineTextAlign = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                6,
                VerticalAlign.Companion.serializer(),
                null
            )
            bitField0 = bitField0 or 64

            fontStyle = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                7,
                FontStyle.Companion.serializer(),
                null
            )
            bitField0 = bitField0 or 128

            textTransform = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                8,
                TextTransform.Companion.serializer(),
                null
            )
            bitField0 = bitField0 or 256

            letterSpacing = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                9,
                FloatSerializer,
                null
            )
            bitField0 = bitField0 or 512

            textDecoration = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                10,
                TextDecoration.Companion.serializer(),
                null
            )
            bitField0 = bitField0 or 1024

            lineLimit =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    11,
                    IntSerializer,
                    null
                )
            bitField0 = bitField0 or 2048
        } else {
            // The loop runs until decodeElementIndex returns -1; elements may arrive in any order
            // and any may be skipped.
            var updateWith = 1
            while (updateWith != 0) {
                // Any index outside 0 to 11 falls through to UnknownFieldException instead of
                // being ignored.
                when (val index: Int = compositeDecoder.decodeElementIndex(
                    descriptor
                )) {
                    -1 -> updateWith = 0
                    0 -> {
                        // Passing the current textColor as previousValue gives the decoder the
                        // earlier value when the same key appears twice.
                        textColor =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                0,
                                ThemeColor.serializer(),
                                textColor
                            )
                        bitField0 = bitField0 or 1
                    }

                    // Index 1 always maps to fontSize; the branch number, the index argument and
                    // the serializer must all agree.
                    1 -> {
                        fontSize =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                FloatSerializer,
                                fontSize
                            )
                        bitField0 = bitField0 or 2
                    }

                    2 -> {
                        fontFamily =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                2,
                                StringSerializer,
                                fontFamily
                            )
                        bitField0 = bitField0 or 4
                    }

                    3 -> {
                        fontWeight =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                3,
                                FontWeight.Companion.serializer(),
                                fontWeight
                            )
                        bitField0 = bitField0 or 8
                    }

                    4 -> {
                        // lineHeight shares FloatSerializer with fontSize and letterSpacing; only
                        // the index, 4, tells them apart in the descriptor.
                        lineHeight =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                4,
                                FloatSerializer,
                                lineHeight
                            )
                        bitField0 = bitField0 or 16
                    }

                    5 -> {
                        horizontalTextAlign =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                5,
                                TextAlign.Companion.serializer(),
                                horizontalTextAlign
                            )
                        bitField0 = bitField0 or 32
                    }

                    6 -> {
                        // Decoding index 6 writes baselineTextAlign, not horizontalTextAlign;
                        // swapping the two branch bodies would cross the alignments without any
                        // error.
                        baselineTextAlign =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                6,
                                VerticalAlign.Companion.serializer(),
                                baselineTextAlign
                            )
                        bitField0 = bitField0 or 64
                    }

                    7 -> {
                        fontStyle =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                7,
                                FontStyle.Companion.serializer(),
                                fontStyle
                            )
                        bitField0 = bitField0 or 128
                    }

                    8 -> {
                        textTransform =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                8,
                                TextTransform.Companion.serializer(),
                                textTransform
                            )
                        bitField0 = bitField0 or 256
                    }

                    9 -> {
                        letterSpacing =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                9,
                                FloatSerializer,
                                letterSpacing
                            )
                        bitField0 = bitField0 or 512
                    }

                    // Index 10 reads textDecoration; a null in the input leaves it null just as an
                    // absent key does.
                    10 -> {
                        textDecoration =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                10,
                                TextDecoration.Companion.serializer(),
                                textDecoration
                            )
                        bitField0 = bitField0 or 1024
                    }

                    11 -> {
                        lineLimit =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                11,
                                IntSerializer,
                                lineLimit
                            )
                        // With lineLimit decoded, bit 2048 is set; for input holding only fontSize
                        // and lineLimit the mask finishes at 2 + 2048 = 2050.
                        bitField0 = bitField0 or 2048
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closing the structure after the loop lets the decoder finish consuming it before the
        // object is built.
        compositeDecoder.endStructure(descriptor)
        // Arguments are positional and in index order, so their sequence must match the
        // TextStylingProperties constructor parameters exactly; any element absent from the input
        // is passed as null.
        return TextStylingProperties(
            textColor,
            fontSize,
            fontFamily,
            fontWeight,
            lineHeight,
            horizontalTextAlign,
            baselineTextAlign,
            fontStyle,
            textTransform,
            letterSpacing,
            textDecoration,
            lineLimit
        )
    }

    /**
     * Writes only the elements that pass each guard, in index order, inside one begin and end
     * structure pair.
     */
    override fun serialize(encoder: Encoder, value: TextStylingProperties) {
        val outputEncoder: Encoder = encoder
        val serialDesc: SerialDescriptor = pluginDescriptor
        val outputEncoder2: Encoder = outputEncoder
        val compositeEncoder: CompositeEncoder = outputEncoder2.beginStructure(serialDesc)

        // The element is written when the format asks to encode defaults or textColor is not null;
        // a null textColor under a format that returns false here is omitted rather than written
        // as null.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                0
            ) || value.textColor != null
        ) compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            0,
            ThemeColor.serializer(),
            value.textColor
        )
        // Same guard as index 0: a fontSize of 12.0 is always written, while a null fontSize is
        // written only when defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                1
            ) || value.fontSize != null
        ) compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            1,
            FloatSerializer,
            value.fontSize
        )
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                2
            ) || value.fontFamily != null
        ) compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            2,
            StringSerializer,
            value.fontFamily
        )
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                3
            ) || value.fontWeight != null
        ) compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            3,
            FontWeight.Companion.serializer(),
            value.fontWeight
        )
        // shouldEncodeElementDefault is called first for every element, and the null check on
        // lineHeight only matters when it returns false.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                4
            ) || value.lineHeight != null
        ) compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            4,
            FloatSerializer,
            value.lineHeight
        )
        // horizontalTextAlign at index 5 is written under the same default-or-non-null rule.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                5
            ) || value.horizontalTextAlign != null
        ) compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            5,
            TextAlign.Companion.serializer(),
            value.horizontalTextAlign
        )
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                6
            ) || value.baselineTextAlign != null
        ) compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            6,
            VerticalAlign.Companion.serializer(),
            value.baselineTextAlign
        )
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                7
            ) || value.fontStyle != null
        ) compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            7,
            FontStyle.Companion.serializer(),
            value.fontStyle
        )
        // textTransform at index 8 is skipped when null unless the format asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                8
            ) || value.textTransform != null
        ) compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            8,
            TextTransform.Companion.serializer(),
            value.textTransform
        )
        // letterSpacing at index 9 is written under the same condition even when it equals zero,
        // since only null counts as a default here.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                9
            ) || value.letterSpacing != null
        ) compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            9,
            FloatSerializer,
            value.letterSpacing
        )
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                10
            ) || value.textDecoration != null
        ) compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            10,
            TextDecoration.Companion.serializer(),
            value.textDecoration
        )
        // lineLimit, the last element at index 11, is written when non-null or when defaults are
        // requested.
        if (compositeEncoder.shouldEncodeElementDefault(
                serialDesc,
                11
            ) || value.lineLimit != null
        ) compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            11,
            IntSerializer,
            value.lineLimit
        )
        // endStructure closes the object after the twelfth guard, whether zero or all twelve
        // elements were written.
        compositeEncoder.endStructure(serialDesc)
    }
}
