/*
 * Holds a row's children and optional styles; because styles defaults to null, it may be absent
 * from decoded input.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ScrollableRowModel<Children, Predicates>(
    val styles: LayoutStyle<ScrollableRowElements, ConditionalStyleTransition<ScrollableRowTransitions, Predicates>>? = null,
    val children: List<Children>
)
