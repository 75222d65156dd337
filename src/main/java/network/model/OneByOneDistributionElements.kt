/*
 * Serializable holder for the required list of the one-by-one distribution's own state styling
 * blocks.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class OneByOneDistributionElements(
    val own: List<BasicStateStylingBlock<OneByOneDistributionStyles>>
)
