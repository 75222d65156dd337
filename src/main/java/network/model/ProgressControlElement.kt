/*
 * Wraps one ProgressControlModel node as the "ProgressControl" serial variant of
 * ControlElementBase. The serializer's mask constructor ignores the mask and throws
 * MissingFieldException when node is null. Equality, hashing and toString all come from node
 * alone, so two elements with equal nodes are equal.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ProgressControl")
@Serializable
public class ProgressControlElement(
    public val node: ProgressControlModel<Element, LayoutNode2>,
) : ControlElementBase() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: ProgressControlModel<Element, LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "ProgressControl"))

    override fun toString(): String = "ProgressControl(" + "node=$node" + ")"

    override fun hashCode(): Int = node.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressControlElement) return false

        if (node != other.node) return false

        return true
    }
}
