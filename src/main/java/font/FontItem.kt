/*
 * Describes a font by its PostScript name, weight and style, with equality, hashing and text form
 * written out over exactly those three fields.
 */
package font

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

data class FontItem(
    val fontPostscriptName: String,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontItem) return false

        if (fontPostscriptName != other.fontPostscriptName) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false

        return true
    }

    /**
     * Combines the three hashes with the usual multiplier of 31, so items that equals treats as
     * equal always hash the same.
     */
    override fun hashCode(): Int {
        var result = fontPostscriptName.hashCode()
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + fontStyle.hashCode()
        return result
    }

    override fun toString(): String {
        return "FontItem(fontPostscriptName=$fontPostscriptName, fontWeight=$fontWeight, fontStyle=$fontStyle)"
    }
}
