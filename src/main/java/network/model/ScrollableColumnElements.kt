/*
 * Holds the own list of BasicStateStylingBlock entries typed with ScrollableColumnStyle, encoded
 * by a custom serializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = ScrollableColumnElementsSerializer::class)
data class ScrollableColumnElements(
    val own: List<BasicStateStylingBlock<ScrollableColumnStyle>>,
)
