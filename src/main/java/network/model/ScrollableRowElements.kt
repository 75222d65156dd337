/*
 * Wraps a list of ScrollableRowStyle state blocks; encoding goes through
 * ScrollableRowElementsSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = ScrollableRowElementsSerializer::class)
data class ScrollableRowElements(val own: List<BasicStateStylingBlock<ScrollableRowStyle>>)
