package app.model2

/**
 * Properties that apply to the user.
 *
 * @param id [OPTIONAL] Unique identifier of the user.
 * @param name [OPTIONAL] Name of the user.
 * @param email [OPTIONAL] Email of the user.
 * @param anonymousId [OPTIONAL] Anonymous identifier of the user.
 * @param additionalProperties Remaining extra properties that extends the base object.
 */
class User(
    /**
     * [OPTIONAL] Unique identifier of the user.
     */
    val id: String?,
    /**
     * [OPTIONAL] Name of the user.
     */
    val name: String?,
    /**
     * [OPTIONAL] Email of the user.
     */
    val email: String?,
    /**
     * [OPTIONAL] Anonymous identifier of the user.
     */
    val anonymousId: String?,
    /**
     * Additional extended properties.
     */
    val additionalProperties: MutableMap<Any, Any?>
) {
    /**
     * Every field, including the additionalProperties map, decides equality; map comparison
     * ignores insertion order. reservedKeys lists the JSON name anonymous_id, not the property
     * name anonymousId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) {
            return false
        }
        if (!(this.id == other.id)) {
            return false
        }
        if (!(this.name == other.name)) {
            return false
        }
        if (!(this.email == other.email)) {
            return false
        }
        if (!(this.anonymousId == other.anonymousId)) {
            return false
        }
        if (!(this.additionalProperties == other.additionalProperties)) {
            return false
        }
        return true
    }

    /**
     * additionalProperties is a MutableMap and is hashed here, so changing it while the user is a
     * key in a hashed collection makes that entry unreachable. Null optional fields contribute 0.
     */
    override fun hashCode(): Int {
        var __result = 0
        __result = 31 * __result + (this.id?.hashCode() ?: 0)
        __result = 31 * __result + (this.name?.hashCode() ?: 0)
        __result = 31 * __result + (this.email?.hashCode() ?: 0)
        __result = 31 * __result + (this.anonymousId?.hashCode() ?: 0)
        __result = 31 * __result + this.additionalProperties.hashCode()
        return __result
    }

    /**
     * The output begins with "Usr(" rather than the class name.
     */
    override fun toString(): String {
        return "Usr(id=" + this.id + ", name=" + this.name + ", email=" + this.email + ", anonymousId=" + this.anonymousId + ", additionalProperties=" + this.additionalProperties + ")"
    }

    /**
     * Property names that map [User] properties and should not belong to [additionalProperties].
     */
    companion object {
        /**
         * Property names that map [User] properties and should not belong to [additionalProperties].
         */
        @JvmField
        val reservedKeys = arrayOf("id", "name", "email", "anonymous_id")
    }
}
