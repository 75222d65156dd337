package app.model2

/**
 * Properties of the view related to a resource event.
 *
 * @param id ID of the view.
 * @param referrer [OPTIONAL] Referrer URL.
 * @param url URL of the view.
 * @param name [OPTIONAL] Name of the view.
 */
class ResourceEventView(
    /**
     * ID of the view.
     */
    val id: String,
    /**
     * [OPTIONAL] Referrer URL.
     */
    var referrer: String?,
    /**
     * URL of the view.
     */
    var url: String,
    /**
     * [OPTIONAL] Name of the view.
     */
    var name: String?
) {
    /**
     * All four fields take part, including the mutable referrer, url and name.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceEventView) {
            return false
        }
        if (!(this.id == other.id)) {
            return false
        }
        if (!(this.referrer == other.referrer)) {
            return false
        }
        if (!(this.url == other.url)) {
            return false
        }
        if (!(this.name == other.name)) {
            return false
        }
        return true
    }

    /**
     * url, referrer and name are var and hashed here, so changing one while the view is in a
     * hashed set or used as a map key makes it unreachable there. Null optional fields contribute
     * 0.
     */
    override fun hashCode(): Int {
        var __result = 0
        __result = 31 * __result + this.id.hashCode()
        __result = 31 * __result + (this.referrer?.hashCode() ?: 0)
        __result = 31 * __result + this.url.hashCode()
        __result = 31 * __result + (this.name?.hashCode() ?: 0)
        return __result
    }

    override fun toString(): String {
        return "ResourceEventView(id=" + this.id + ", referrer=" + this.referrer + ", url=" + this.url +
            ", name=" + this.name + ")"
    }
}
