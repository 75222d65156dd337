/*
 * Pairs optional light-theme and dark-theme color strings and compares them by value; two
 * instances with both strings null are equal and hash to 0.
 */
package rokt.model.style

class ThemeColorModel(
    val light: String?,
    val dark: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeColorModel) return false

        if (light != other.light) return false
        if (dark != other.dark) return false

        return true
    }

    override fun hashCode(): Int {
        var result = light?.hashCode() ?: 0
        result = 31 * result + (dark?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ThemeColorModel(light=$light, dark=$dark)"
    }
}
