/*
 * Wraps a single AccessibilityGroupedModel<SealedBase> as a LayoutNode under the serial name
 * "AccessibilityGrouped", encoded through AccessibilityGroupedSerializer8. Equality, hashing and
 * text form all come from that one node. The mask-taking constructor ignores seen1 and throws
 * MissingFieldException only when node is null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Serializable(with = AccessibilityGroupedSerializer8::class)
@SerialName("AccessibilityGrouped")
class AccessibilityGroupedNode(override val node: AccessibilityGroupedModel<SealedBase>) :
    LayoutNode() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: AccessibilityGroupedModel<SealedBase>?) : this(node ?: throw MissingFieldException("node", "AccessibilityGrouped"))

    /**
     * Two wrappers are equal exactly when their nodes are equal, and hashCode returns the node's
     * hash, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessibilityGroupedNode) return false
        if (node != other.node) return false
        return true
    }

    override fun hashCode(): Int {
        return node.hashCode()
    }

    override fun toString(): String {
        return "AccessibilityGrouped(node=$node)"
    }

    companion object
}
