package app.model2

/**
 * Properties that apply to the user action of the related view.
 *
 * @param id IDs of the user actions.
 */
class Action2(
    /**
     * IDs of the user actions.
     */
    val id: List<String>
) {
    /**
     * Two actions are equal when their id lists hold equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Action2) {
            return false
        }
        if (!(this.id == other.id)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        // 31 * 0 adds nothing, so the hash is id.hashCode().
        __result = 31 * __result + this.id.hashCode()
        return __result
    }

    override fun toString(): String {
        return "Action(id=" + this.id + ")"
    }
}
