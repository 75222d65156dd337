/*
 * Pairs a required light-theme URL string with an optional dark one, compared by value; because
 * light cannot be null its hash is always mixed in, while a missing dark adds 0.
 */
package rokt.model.style

class ThemeUrlModel(
    val light: String,
    val dark: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeUrlModel) return false

        if (light != other.light) return false
        if (dark != other.dark) return false

        return true
    }

    override fun hashCode(): Int {
        var result = light.hashCode()
        result = 31 * result + (dark?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ThemeUrlModel(light=$light, dark=$dark)"
    }
}
