/*
 * Serializable holder of a required list of state styling blocks for RowStyle.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class RowElements(public val own: List<BasicStateStylingBlock<RowStyle>>)
