/*
 * Pairs two lists of styling blocks, own with OverlayStyles and wrapper with OverlayWrapperStyles,
 * encoded through OverlayElementsSerializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable(with = OverlayElementsSerializer::class)
data class OverlayElements(
    val own: List<BasicStateStylingBlock<OverlayStyles>>,
    val wrapper: List<BasicStateStylingBlock<OverlayWrapperStyles>>,
) {
    override fun toString(): String = "OverlayElements(own=$own, wrapper=$wrapper)"
}
