package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, identifies this subtype when encoded.
 */
@SerialName("ToggleButtonStateTrigger")
@Serializable(with = ToggleButtonStateTriggerSerializer7::class)
data class ToggleButtonStateTrigger7(
    override val node: ToggleButtonStateTriggerModel<Element, LayoutNode2>,
) : OuterLayoutChildren() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: ToggleButtonStateTriggerModel<Element, LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "ToggleButtonStateTrigger"))

    // Reports the serial name, not the Kotlin class name
    override fun toString(): String = "ToggleButtonStateTrigger(node=$node)"

    companion object
}
