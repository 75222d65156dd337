/*
 * Holds optional own settings, encoded through GroupedDistributionTransitionsSerializer; own
 * defaults to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = GroupedDistributionTransitionsSerializer::class)
data class GroupedDistributionTransitions(
		val own: GroupedDistributionOwn? = null,
)
