package app.model2

/**
 * Properties that apply to the account.
 *
 * @param id Unique identifier of the account.
 * @param name Name of the account.
 * @param additionalProperties Remaining extra properties that extends the base object.
 */
class Account(
    /**
     * Unique identifier of the account.
     */
    val id: String,
    /**
     * Name of the account.
     */
    val name: String?,
    /**
     * Additional extended properties.
     */
    val additionalProperties: LinkedHashMap<Any, Any?>
) {
    /**
     * Equality covers id, name and every extra property, so two accounts that differ only in
     * additionalProperties are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Account) {
            return false
        }
        if (!(this.id == other.id)) {
            return false
        }
        if (!(this.name == other.name)) {
            return false
        }
        if (!(this.additionalProperties == other.additionalProperties)) {
            return false
        }
        return true
    }

    /**
     * Mixes the same three fields that equals compares, so equal accounts always get equal hashes;
     * a null name contributes 0.
     */
    override fun hashCode(): Int {
        var __result = 0
        __result = 31 * __result + this.id.hashCode()
        __result = 31 * __result + (this.name?.hashCode() ?: 0)
        __result = 31 * __result + this.additionalProperties.hashCode()
        return __result
    }

    override fun toString(): String {
        return "Account(id=" + this.id + ", name=" + this.name + ", additionalProperties=" + this.additionalProperties + ")"
    }

    /**
     * Property names that map [Account] properties and should not belong to [additionalProperties].
     */
    companion object {
        /**
         * Property names that map [Account] properties and should not belong to [additionalProperties].
         */
        @JvmField
        val reservedKeys = arrayOf("id", "name")
    }
}
