/*
 * Wraps one StaticIconModel over Action2 as the "StaticIcon" serial variant of ModelBase,
 * overriding its node. The mask constructor throws MissingFieldException for a null node, and
 * equality and hashing rest on node alone.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("StaticIcon")
@Serializable
public class StaticIconElement(
    public override val node: StaticIconModel<Action2>,
) : ModelBase() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: StaticIconModel<Action2>?) : this(node ?: throw MissingFieldException("node", "StaticIcon"))

    override fun toString(): String = "StaticIcon(" + "node=$node" + ")"

    override fun hashCode(): Int = node.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaticIconElement) return false

        if (node != other.node) return false

        return true
    }
}
