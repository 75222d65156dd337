package network.model

import kotlinx.serialization.Serializable

/**
 * Both lists default to null, so either key may be left out of the input.
 */
@Serializable
data class WhenTransition(
  val inTransition: List<InTransition>? = null,
  val outTransition: List<TransitionNode>? = null,
)
