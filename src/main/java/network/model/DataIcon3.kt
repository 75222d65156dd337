/*
 * A LayoutNode variant registered under the serial name "DataIcon" that wraps a
 * DataIconModel<Action2>. Equality, hash code and string form all depend only on that node.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("DataIcon")
class DataIcon3(
    override val node: DataIconModel<Action2>
) : LayoutNode() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataIcon3) return false
        if (node != other.node) return false
        return true
    }

    override fun hashCode(): Int {
        var result = node.hashCode()
        return result
    }

    /**
     * The string uses "DataIcon", the serial name, rather than the class name DataIcon3.
     */
    override fun toString(): String {
        return "DataIcon(node=$node)"
    }
}
