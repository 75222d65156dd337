package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, identifies this subtype when encoded.
 */
@SerialName("ToggleButtonStateTrigger")
@Serializable
data class ToggleButtonStateTrigger7(
    val node: ToggleButtonStateTriggerModel<BaseSerialModel, LayoutNode2>,
) : OuterLayoutChildren() {

    // Reports the serial name, not the Kotlin class name
    override fun toString(): String = "ToggleButtonStateTrigger(node=$node)"

    companion object
}
