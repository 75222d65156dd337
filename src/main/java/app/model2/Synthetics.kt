package app.model2

/**
 * Synthetics test type context.
 *
 * @param isInjected [OPTIONAL] Whether the events were injected.
 * @param testId Synthetics test ID.
 * @param resultId Synthetics test result ID.
 */
class Synthetics(
    /**
     * [OPTIONAL] Whether the events were injected.
     */
    val isInjected: Boolean?,
    /**
     * Synthetics test ID.
     */
    val testId: String,
    /**
     * Synthetics test result ID.
     */
    val resultId: String
) {
    /**
     * Fields are compared in a different order from the constructor, but they are the same fields
     * that hashCode mixes, so equal objects keep equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Synthetics) {
            return false
        }
        if (!(this.testId == other.testId)) {
            return false
        }
        if (!(this.resultId == other.resultId)) {
            return false
        }
        if (!(this.isInjected == other.isInjected)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        __result = 31 * __result + this.testId.hashCode()
        __result = 31 * __result + this.resultId.hashCode()
        // A null isInjected contributes 0, while false gives 1237 and true gives 1231, so null and
        // false hash differently.
        __result = 31 * __result + (this.isInjected?.hashCode() ?: 0)
        return __result
    }

    override fun toString(): String {
        return "Synthetics(testId=" + this.testId + ", resultId=" + this.resultId + ", injected=" + this.isInjected +
            ")"
    }
}
