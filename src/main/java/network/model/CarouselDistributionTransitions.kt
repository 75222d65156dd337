/*
 * Holds optional CarouselDistributionStyles, null by default, encoded via
 * CarouselDistributionTransitionsSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = CarouselDistributionTransitionsSerializer::class)
data class CarouselDistributionTransitions(
    val own: CarouselDistributionStyles? = null
)
