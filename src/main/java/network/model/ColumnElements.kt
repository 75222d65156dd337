package network.model

import kotlinx.serialization.Serializable

/**
 * Child nodes, kept in the order received.
 */
@Serializable
data class ColumnElements(val own: List<BasicStateStylingBlock<ColumnStyle>>)
