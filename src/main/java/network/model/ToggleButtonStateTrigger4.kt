package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "ToggleButtonStateTrigger" identifies this LayoutNode subtype in polymorphic
 * input.
 */
@Serializable
@SerialName("ToggleButtonStateTrigger")
data class ToggleButtonStateTrigger4(val node: ToggleButtonStateTriggerModel<LayoutNode, Action2>) : LayoutNode()
