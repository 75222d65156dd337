/*
 * Serializable wrapper holding one required list, own, of StatelessStylingBlock entries.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class CarouselDistributionElements(
  public val own: List<StatelessStylingBlock<CarouselDistributionStyles>>,
)
