/*
 * Serializable stack model with optional styles, null by default, and a required children list.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ZStackModel<Children, Predicates>(val styles: LayoutStyle<ZStackElements, ConditionalStyleTransition<ZStackTransitions, Predicates>>? = null, val children: List<Children>)
