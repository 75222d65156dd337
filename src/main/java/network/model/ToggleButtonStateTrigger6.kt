/*
 * Wraps a ToggleButtonStateTriggerModel over ModelBase2 and Action2 as a ModelBase2 subtype that
 * is serialized under the name ToggleButtonStateTrigger; equality, hash code and text form depend
 * only on the wrapped node.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ToggleButtonStateTrigger")
@Serializable
class ToggleButtonStateTrigger6(
    override val node: ToggleButtonStateTriggerModel<ModelBase2, Action2>,
) : ModelBase2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleButtonStateTrigger6) return false

        if (node != other.node) return false

        return true
    }

    override fun hashCode(): Int {
        return node.hashCode()
    }

    override fun toString(): String {
        return "ToggleButtonStateTrigger(node=$node)"
    }

    companion object {

    }
}
