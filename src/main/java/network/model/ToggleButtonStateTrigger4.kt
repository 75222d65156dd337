/*
 * Declares the node type serialized as "ToggleButtonStateTrigger" through
 * ToggleButtonStateTriggerSerializer5. Its secondary constructor ignores the seen mask and turns a
 * null node into a MissingFieldException naming that field and type.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ToggleButtonStateTriggerSerializer5::class)
@SerialName("ToggleButtonStateTrigger")
data class ToggleButtonStateTrigger4(override val node: ToggleButtonStateTriggerModel<SealedNodeBase, Action2>) : LayoutNode() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: ToggleButtonStateTriggerModel<SealedNodeBase, Action2>?) : this(node ?: throw MissingFieldException("node", "ToggleButtonStateTrigger"))
}
