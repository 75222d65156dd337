/*
 * Holds one required list of state styling blocks and is serialized by
 * ToggleButtonStateTriggerElementsSerializer rather than a plugin-generated serializer.
 */
package network.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable(with = ToggleButtonStateTriggerElementsSerializer::class)
data class ToggleButtonStateTriggerElements(
    val own: List<BasicStateStylingBlock<ToggleButtonStateTriggerStyle>>,
) {
    override fun toString(): String = "ToggleButtonStateTriggerElements(own=$own)"
}
