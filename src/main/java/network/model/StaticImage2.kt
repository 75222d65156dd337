/*
 * An Element variant registered under the serial name "StaticImage" that wraps a
 * StaticImageModel<LayoutNode2>. Equality, hash code and string form all depend only on that node.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("StaticImage")
class StaticImage2(
    override val node: StaticImageModel<LayoutNode2>
) : Element() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaticImage2) return false
        if (node != other.node) return false
        return true
    }

    override fun hashCode(): Int {
        var result = node.hashCode()
        return result
    }

    override fun toString(): String {
        // The string uses "StaticImage", the serial name, rather than the class name StaticImage2.
        return "StaticImage(node=$node)"
    }
}
