/*
 * A ModelBase with serial name ToggleButtonStateTrigger that wraps a ToggleButtonStateTriggerModel
 * node and uses no custom serializer.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ToggleButtonStateTrigger")
data class ToggleButtonStateTrigger(override val node: ToggleButtonStateTriggerModel<ModelBase, LayoutNode2>) : ModelBase()
