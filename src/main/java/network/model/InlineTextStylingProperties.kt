package network.model

import kotlinx.serialization.Serializable

/**
 * Inline text styling properties.
 */
@Serializable(with = InlineTextStylingPropertiesSerializer::class)
data class InlineTextStylingProperties(
    val textColor: ThemeColor? = null,
    val fontSize: Float? = null,
    val fontFamily: String? = null,
    val fontWeight: FontWeight? = null,
    val baselineTextAlign: VerticalAlign? = null,
    val fontStyle: FontStyle? = null,
    val textTransform: TextTransform? = null,
    val letterSpacing: Float? = null,
    val textDecoration: TextDecoration? = null
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(bitMask0: Int, textColor: ThemeColor?, fontSize: Float?, fontFamily: String?, fontWeight: FontWeight?, baselineTextAlign: VerticalAlign?, fontStyle: FontStyle?, textTransform: TextTransform?, letterSpacing: Float?, textDecoration: TextDecoration?) : this(textColor, fontSize, fontFamily, fontWeight, baselineTextAlign, fontStyle, textTransform, letterSpacing, textDecoration)
}
