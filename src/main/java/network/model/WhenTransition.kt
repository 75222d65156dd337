package network.model

import kotlinx.serialization.Serializable

/**
 * Both lists default to null, so either key may be left out of the input.
 */
@Serializable(with = WhenTransitionSerializer::class)
data class WhenTransition(
  val inTransition: List<InTransition>? = null,
  val outTransition: List<TransitionNode>? = null,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(bitMask0: Int, inTransition: List<InTransition>?, outTransition: List<TransitionNode>?) : this(inTransition, outTransition)
}
