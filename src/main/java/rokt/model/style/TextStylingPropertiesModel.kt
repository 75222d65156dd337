/*
 * Groups a text node's styling: textColor, fontSize, fontFamily, fontWeight, lineHeight,
 * horizontalTextAlign, baselineTextAlign, fontStyle, textTransform, letterSpacing, textDecoration
 * and lineLimit. horizontalTextAlign is the one value every instance must supply, because it is
 * the only non-null field. equals and hashCode cover all twelve fields in one order, so equal
 * instances always hash alike. textColor is compared through ThemeColorModel's own light and dark
 * comparison.
 */
package rokt.model.style

class TextStylingPropertiesModel(
    val textColor: ThemeColorModel?,
    val fontSize: Float?,
    val fontFamily: String?,
    val fontWeight: FontFamily?,
    val lineHeight: Float?,
    val horizontalTextAlign: SharedSettingsKind,
    val baselineTextAlign: Color?,
    val fontStyle: TextTransform?,
    val textTransform: CloseButtonNode?,
    val letterSpacing: Float?,
    val textDecoration: SettingsMarker?,
    val lineLimit: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStylingPropertiesModel) return false

        if (textColor != other.textColor) return false
        if (fontSize != other.fontSize) return false
        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        if (lineHeight != other.lineHeight) return false
        if (horizontalTextAlign != other.horizontalTextAlign) return false
        if (baselineTextAlign != other.baselineTextAlign) return false
        if (fontStyle != other.fontStyle) return false
        if (textTransform != other.textTransform) return false
        if (letterSpacing != other.letterSpacing) return false
        if (textDecoration != other.textDecoration) return false
        if (lineLimit != other.lineLimit) return false

        return true
    }

    /**
     * horizontalTextAlign is hashed directly because it cannot be null, and every other field adds
     * 0 when absent. For example, an instance with only horizontalTextAlign set hashes to that
     * value's hash times 31 to the sixth power, with Int overflow wrapping around.
     */
    override fun hashCode(): Int {
        var result = textColor?.hashCode() ?: 0
        result = 31 * result + (fontSize?.hashCode() ?: 0)
        result = 31 * result + (fontFamily?.hashCode() ?: 0)
        result = 31 * result + (fontWeight?.hashCode() ?: 0)
        result = 31 * result + (lineHeight?.hashCode() ?: 0)
        result = 31 * result + horizontalTextAlign.hashCode()
        result = 31 * result + (baselineTextAlign?.hashCode() ?: 0)
        result = 31 * result + (fontStyle?.hashCode() ?: 0)
        result = 31 * result + (textTransform?.hashCode() ?: 0)
        result = 31 * result + (letterSpacing?.hashCode() ?: 0)
        result = 31 * result + (textDecoration?.hashCode() ?: 0)
        result = 31 * result + (lineLimit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextStylingPropertiesModel(textColor=$textColor, fontSize=$fontSize, fontFamily=$fontFamily, " +
                "fontWeight=$fontWeight, lineHeight=$lineHeight, horizontalTextAlign=$horizontalTextAlign, " +
                "baselineTextAlign=$baselineTextAlign, fontStyle=$fontStyle, textTransform=$textTransform, " +
                "letterSpacing=$letterSpacing, textDecoration=$textDecoration, lineLimit=$lineLimit)"
    }
}
