/*
 * Holds optional one-by-one distribution styles, and DistributionTransitionsSerializer handles its
 * encoding.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = DistributionTransitionsSerializer::class)
data class OneByOneDistributionTransitions(
    val own: OneByOneDistributionStyles? = null
)
