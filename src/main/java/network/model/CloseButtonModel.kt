package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded from a payload whose discriminator is this full name; only children is required.
 */
@SerialName("com.raltetia.network.model.CloseButtonModel")
@Serializable
data class CloseButtonModel<Children, Predicates>(
  val styles: LayoutStyle<CloseButtonElements, ConditionalStyleTransition<CloseButtonTransitions, Predicates>>? = null,
  val children: List<Children>,
  val dismissalMethod: String? = null,
)
