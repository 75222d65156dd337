package network.model

import kotlinx.serialization.Serializable

/**
 * viewableItems and peekThroughSize are required. Only styles may be omitted, and it then defaults
 * to null.
 */
@Serializable
data class CarouselDistributionModel<Predicates>(
  val viewableItems: List<Int>,
  val peekThroughSize: List<Float>,
  val styles: LayoutStyle<CarouselDistributionElements, ConditionalStyleTransition<CarouselDistributionTransitions, Predicates>>? = null,
)
