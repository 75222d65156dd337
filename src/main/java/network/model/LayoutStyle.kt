/*
 * Generic serializable pair of optional elements and conditionalTransitions styles, both
 * defaulting to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class LayoutStyle<ElementsStyles : Any, ConditionalTransitionsStyles : Any>(
  public val elements: ElementsStyles? = null,
  public val conditionalTransitions: ConditionalTransitionsStyles? = null,
)
