/*
 * Pairs optional elements and conditional transitions of caller-chosen types; both default to
 * null, so either may be omitted.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.LayoutStyle")
data class LayoutStyle<Elements, Transitions>(
    val elements: Elements? = null,
    val conditionalTransitions: Transitions? = null,
)
