/*
 * Wraps a ToggleButtonStateTriggerModel as a NetworkNodeWrapper node serialized under
 * "ToggleButtonStateTrigger".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ToggleButtonStateTrigger")
internal data class ToggleButtonStateTriggerNode(
    override val node: ToggleButtonStateTriggerModel<BaseSerialModel, LayoutNode2>
): NetworkNodeWrapper()
