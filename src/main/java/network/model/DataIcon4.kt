/*
 * Wraps a DataIconModel of WhenPredicate as a CreativeNode subtype that is serialized under the
 * name DataIcon; equality, hashing and toString depend only on the wrapped node.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("DataIcon")
@Serializable
class DataIcon4(
    override val node: DataIconModel<WhenPredicate>,
) : CreativeNode() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataIcon4) return false

        if (node != other.node) return false

        return true
    }

    override fun hashCode(): Int {
        return node.hashCode()
    }

    override fun toString(): String {
        return "DataIcon(node=$node)"
    }

    companion object {

    }
}
