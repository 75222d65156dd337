package app.model2

/**
 * Properties that apply to the application.
 *
 * @param id ID of the application.
 */
class Application2(
    /**
     * ID of the application.
     */
    val id: String
) {
    /**
     * Equality rests on id alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Application2) {
            return false
        }
        if (!(this.id == other.id)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        // Starting from 0, 31 * 0 adds nothing, so the result equals id.hashCode().
        __result = 31 * __result + this.id.hashCode()
        return __result
    }

    /**
     * The output says Application, not Application2.
     */
    override fun toString(): String {
        return "Application(id=" + this.id + ")"
    }
}
