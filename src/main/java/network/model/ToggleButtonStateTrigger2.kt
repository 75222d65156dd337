/*
 * Wraps a ToggleButtonStateTriggerModel as a NodeBase, serialized by default under
 * ToggleButtonStateTrigger; toString prints that name too.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ToggleButtonStateTrigger")
public data class ToggleButtonStateTrigger2(public override val node: ToggleButtonStateTriggerModel<NodeBase, Action2>) : NodeBase() {
    companion object {}

    override fun toString(): String = "ToggleButtonStateTrigger(node=$node)"
}
