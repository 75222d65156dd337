/*
 * Effect that carries a selected URL and its link target, compared by value on both fields.
 */
package rokt.plugin

import app.viewmodel.Strings
import util.HashUtils

internal class UrlSelected(val url: String, val linkTarget: Int) : LinkSelection() {

    override fun toString(): String {
        // Shows the link target through Strings.linkTargetName instead of as a raw integer.
        return "UrlSelected(url=" + url + ", linkTarget=" + Strings.linkTargetName(linkTarget) + ")"
    }
    override fun hashCode(): Int = url.hashCode() * 31 + HashUtils.ordinalHash(linkTarget)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlSelected) return false
        if (url != other.url) return false
        if (linkTarget != other.linkTarget) return false
        return true
    }
}
