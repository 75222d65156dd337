/*
 * Wraps an optional ToggleButtonStateTriggerStyle, own, which defaults to null; encoded by
 * ToggleButtonStateTriggerTransitionsSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = ToggleButtonStateTriggerTransitionsSerializer::class)
data class ToggleButtonStateTriggerTransitions(val own: ToggleButtonStateTriggerStyle? = null)
