/*
 * NetworkCreativeLink pairs a url with a title and is encoded through
 * NetworkCreativeLinkSerializer. Equality and hashing use both fields.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = NetworkCreativeLinkSerializer::class)
class NetworkCreativeLink(val url: String, val title: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkCreativeLink) return false

        if (url != other.url) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Combines the fields as 31 * url.hashCode() + title.hashCode(), matching the two fields
     * compared in equals.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "NetworkCreativeLink(url=$url, title=$title)"
    }
}
