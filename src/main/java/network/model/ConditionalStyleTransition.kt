/*
 * A serializable style value paired with a list of predicates and an integer duration.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ConditionalStyleTransition<Styles, Predicates>(
    val predicates: List<Predicates>,
    val duration: Int,
    val value: Styles,
)
