package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "ToggleButtonStateTrigger"; node has no default, so it must be
 * present.
 */
@Serializable
@SerialName("ToggleButtonStateTrigger")
data class ToggleButtonStateTrigger5(
    val node: ToggleButtonStateTriggerModel<BaseElement, LayoutNode2>
) : BaseElement()
