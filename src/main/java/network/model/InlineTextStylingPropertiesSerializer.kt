/*
 * Implements kotlinx.serialization's GeneratedSerializer for InlineTextStylingProperties, a
 * structure of nine optional, nullable elements running from textColor at index 0 to
 * textDecoration at index 8. serialize writes each element in index order and skips a null one
 * unless the format wants defaults. deserialize starts every local at null and fills them either
 * in one sequential pass or by looping over the indices the format reports. As it reads element n,
 * it sets bit n of a status mask, then hands the mask and values to a mask-taking constructor. The
 * descriptor in init, childSerializers and the index literals in both methods must all use the
 * same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object InlineTextStylingPropertiesSerializer : GeneratedSerializer<InlineTextStylingProperties> {
    /**
     * Every caller gets the single descriptor built in init.
     */
    override val descriptor: SerialDescriptor
        get() {
            return generatedDescriptor
        }

    private val generatedDescriptor: PluginGeneratedSerialDescriptor

    override fun serialize(encoder: Encoder, value: InlineTextStylingProperties) {
        val serialDesc = generatedDescriptor
        val output = encoder.beginStructure(serialDesc)
        // Null elements are written only when the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.textColor != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                0,
                ThemeColor.serializer(),
                value.textColor,
            )
        }
        // fontSize at index 1 and letterSpacing at index 7 both use Float.serializer(). Only their
        // indices tell them apart.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.fontSize != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                1,
                Float.serializer(),
                value.fontSize,
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.fontFamily != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                2,
                String.serializer(),
                value.fontFamily,
            )
        }
        // FontWeight, VerticalAlign, FontStyle, TextTransform and TextDecoration are encoded with
        // the serializers their companions return.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.fontWeight != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                3,
                FontWeight.Companion.serializer(),
                value.fontWeight,
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.baselineTextAlign != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                4,
                VerticalAlign.Companion.serializer(),
                value.baselineTextAlign,
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.fontStyle != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                5,
                FontStyle.Companion.serializer(),
                value.fontStyle,
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.textTransform != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                6,
                TextTransform.Companion.serializer(),
                value.textTransform,
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.letterSpacing != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                7,
                Float.serializer(),
                value.letterSpacing,
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.textDecoration != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                8,
                TextDecoration.Companion.serializer(),
                value.textDecoration,
            )
        }
        // endStructure comes after all nine checks, so skipped elements leave no trace in the
        // output.
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): InlineTextStylingProperties {
        // Bit n of status marks element n as read.
        var status: Int
        val serialDesc = generatedDescriptor
        val input = decoder.beginStructure(serialDesc)
        // Each local starts at null, so any element missing from the input reaches the constructor
        // as null.
        var fontSize: Float? = null
        var fontFamily: String? = null
        var fontWeight: FontWeight? = null
        var baselineTextAlign: VerticalAlign? = null
        var fontStyle: FontStyle? = null
        var textTransform: TextTransform? = null
        var letterSpacing: Float? = null
        var textDecoration: TextDecoration? = null
        var textColor: ThemeColor? = null
        // Sequential decoding is chosen only when the format reports that all elements arrive in
        // index order.
        if (input.decodeSequentially()) {
            run {
                textColor =
                    input.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        ThemeColor.serializer(),
                        null,
                    )
                fontSize =
                    input.decodeNullableSerializableElement<Float>(
                        serialDesc,
                        1,
                        Float.serializer(),
                        null,
                    )
                fontFamily =
                    input.decodeNullableSerializableElement<String>(
                        serialDesc,
                        2,
                        String.serializer(),
                        null,
                    )
                fontWeight =
                    input.decodeNullableSerializableElement(
                        serialDesc,
                        3,
                        FontWeight.Companion.serializer(),
                        null,
                    )
                baselineTextAlign =
                    input.decodeNullableSerializableElement(
                        serialDesc,
                        4,
                        VerticalAlign.Companion.serializer(),
                        null,
                    )
                fontStyle =
                    input.decodeNullableSerializableElement(
                        serialDesc,
                        5,
                        FontStyle.Companion.serializer(),
                        null,
                    )
                textTransform =
                    input.decodeNullableSerializableElement(
                        serialDesc,
                        6,
                        TextTransform.Companion.serializer(),
                        null,
                    )
                letterSpacing =
                    input.decodeNullableSerializableElement<Float>(
                        serialDesc,
                        7,
                        Float.serializer(),
                        null,
                    )
                textDecoration = input.decodeNullableSerializableElement(
                    serialDesc,
                    8,
                    TextDecoration.Companion.serializer(),
                    null,
                )
                // 511 is 2^9 − 1, so bits 0 to 8 are set and all nine elements count as read.
                status = 511
            }
        } else {
            // idx never changes from 0. It is used only for the textColor element, where it equals
            // that element's index.
            var shouldDecode = true
            var idx = 0
            status = 0
            while (shouldDecode) {
                // status2 is the mask before this element. Each branch stores status2 with its own
                // bit added, which is the same as adding the bit to status.
                val status2: Int = status
                // -1 ends the loop, and an index outside 0 to 8 throws UnknownFieldException.
                val value: Int = input.decodeElementIndex(serialDesc)
                when (value) {
                    -1 -> {
                        shouldDecode = false
                    }

                    0 -> {
                        run {
                            // Each branch passes the current value as the previous one, so if a
                            // key repeats, decoding starts from the value read earlier.
                            val decode0 = input.decodeNullableSerializableElement(serialDesc, idx, ThemeColor.serializer(), textColor)
                            textColor = decode0
                            status = status2 or 1
                        }
                    }

                    1 -> {
                        run {
                            val decode1 = input.decodeNullableSerializableElement<Float>(serialDesc, 1, Float.serializer(), fontSize)
                            fontSize = decode1
                            // For example, if the input holds fontSize and then textDecoration,
                            // status goes from 0 to 2 and then to 258, which is 2 or 256.
                            status = status2 or 2
                        }
                    }

                    2 -> {
                        run {
                            val decode2 = input.decodeNullableSerializableElement<String>(serialDesc, 2, String.serializer(), fontFamily)
                            fontFamily = decode2
                            status = status2 or 4
                        }
                    }

                    3 -> {
                        run {
                            val decode3 = input.decodeNullableSerializableElement(serialDesc, 3, FontWeight.Companion.serializer(), fontWeight)
                            fontWeight = decode3
                            status = status2 or 8
                        }
                    }

                    4 -> {
                        run {
                            val decode4 = input.decodeNullableSerializableElement(serialDesc, 4, VerticalAlign.Companion.serializer(), baselineTextAlign)
                            baselineTextAlign = decode4
                            status = status2 or 16
                        }
                    }

                    5 -> {
                        run {
                            val decode5 = input.decodeNullableSerializableElement(serialDesc, 5, FontStyle.Companion.serializer(), fontStyle)
                            fontStyle = decode5
                            status = status2 or 32
                        }
                    }

                    6 -> {
                        run {
                            val decode6 = input.decodeNullableSerializableElement(serialDesc, 6, TextTransform.Companion.serializer(), textTransform)
                            textTransform = decode6
                            status = status2 or 64
                        }
                    }

                    7 -> {
                        run {
                            val decode7 = input.decodeNullableSerializableElement<Float>(serialDesc, 7, Float.serializer(), letterSpacing)
                            letterSpacing = decode7
                            // Bit 7 (128) marks letterSpacing, the second Float element.
                            status = status2 or 128
                        }
                    }

                    8 -> {
                        run {
                            val decode8 = input.decodeNullableSerializableElement(serialDesc, 8, TextDecoration.Companion.serializer(), textDecoration)
                            textDecoration = decode8
                            status = status2 or 256
                        }
                    }

                    else -> throw UnknownFieldException(value)
                }
            }
        }
        input.endStructure(serialDesc)
        // The mask reflects the elements present in the input, not the non-null values. For
        // example, an explicit null fontFamily still sets bit 4.
        return InlineTextStylingProperties(
            bitMask0 = status,
            textColor = textColor,
            fontSize = fontSize,
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            baselineTextAlign = baselineTextAlign,
            fontStyle = fontStyle,
            textTransform = textTransform,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
        )
    }

    /**
     * The entries follow element indices 0 to 8, and each is made nullable to match the nullable
     * properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ThemeColor.serializer().nullable,
            Float.serializer().nullable,
            String.serializer().nullable,
            FontWeight.Companion.serializer().nullable,
            VerticalAlign.Companion.serializer().nullable,
            FontStyle.Companion.serializer().nullable,
            TextTransform.Companion.serializer().nullable,
            Float.serializer().nullable,
            TextDecoration.Companion.serializer().nullable,
        )
    }

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.InlineTextStylingProperties", this, 9)
        // true marks each element optional, so the descriptor requires none of the nine to appear
        // in the input.
        serialDesc.addElement("textColor", true)
        serialDesc.addElement("fontSize", true)
        serialDesc.addElement("fontFamily", true)
        serialDesc.addElement("fontWeight", true)
        serialDesc.addElement("baselineTextAlign", true)
        serialDesc.addElement("fontStyle", true)
        serialDesc.addElement("textTransform", true)
        serialDesc.addElement("letterSpacing", true)
        serialDesc.addElement("textDecoration", true)
        generatedDescriptor = serialDesc
    }
}
