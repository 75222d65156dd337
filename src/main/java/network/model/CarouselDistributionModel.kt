/*
 * Holds a carousel's viewable item counts and peek-through sizes, plus optional styles whose
 * conditional transitions are typed by the Predicates parameter.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * The internal constructor lets the serializer build an instance from nullable locals: a null
 * viewableItems or peekThroughSize throws MissingFieldException, while a null styles is kept as
 * is.
 */
@Serializable
data class CarouselDistributionModel<Predicates>(
  val viewableItems: List<Int>,
  val peekThroughSize: List<Float>,
  val styles: LayoutStyle<CarouselDistributionElements, ConditionalStyleTransition<CarouselDistributionTransitions, Predicates>>? = null,
) {
  // used by the serializer, which passes its seen-fields mask
  internal constructor(bitMask0: Int, viewableItems: List<Int>?, peekThroughSize: List<Float>?, styles: LayoutStyle<CarouselDistributionElements, ConditionalStyleTransition<CarouselDistributionTransitions, Predicates>>?) : this(
    viewableItems ?: throw MissingFieldException("viewableItems", "com.raltetia.network.model.CarouselDistributionModel"),
    peekThroughSize ?: throw MissingFieldException("peekThroughSize", "com.raltetia.network.model.CarouselDistributionModel"),
    styles,
  )
}
