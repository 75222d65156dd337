package app.model2

/**
 * Properties that apply to the cellular connection of a mobile device.
 *
 * @param technology [OPTIONAL] Cellular connection technology.
 * @param carrierName [OPTIONAL] Cellular carrier name.
 */
class Cellular(
    /**
     * [OPTIONAL] Cellular connection technology.
     */
    val technology: String?,
    /**
     * [OPTIONAL] Cellular carrier name.
     */
    val carrierName: String?
) {
    /**
     * Both fields are nullable; two values with both fields null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cellular) {
            return false
        }
        if (!(this.technology == other.technology)) {
            return false
        }
        if (!(this.carrierName == other.carrierName)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        // Null fields contribute 0, so Cellular(null, null) hashes to 31 * (31 * 0 + 0) + 0 = 0.
        __result = 31 * __result + (this.technology?.hashCode() ?: 0)
        __result = 31 * __result + (this.carrierName?.hashCode() ?: 0)
        return __result
    }

    override fun toString(): String {
        return "Cellular(technology=" + this.technology + ", carrierName=" + this.carrierName + ")"
    }
}
