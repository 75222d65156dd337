package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "ToggleButtonStateTrigger"; node has no default, so it must be
 * present.
 */
@Serializable(with = ToggleButtonStateTriggerSerializer8::class)
@SerialName("ToggleButtonStateTrigger")
data class ToggleButtonStateTrigger5(
    override val node: ToggleButtonStateTriggerModel<Element, LayoutNode2>
) : BaseElement() {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, node: ToggleButtonStateTriggerModel<Element, LayoutNode2>?) : this(node ?: throw MissingFieldException("node", "ToggleButtonStateTrigger"))
}
