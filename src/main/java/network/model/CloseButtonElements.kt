/*
 * Serializable holder of the close button's own list of state styling blocks.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class CloseButtonElements(
    val own: List<BasicStateStylingBlock<CloseButtonStyles>>
)
