/*
 * Serializable pair of required styling-block lists, one for the bottom sheet itself and one for
 * its wrapper.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class BottomSheetElements(
    val own: List<BasicStateStylingBlock<BottomSheetStyles>>,
    val wrapper: List<BasicStateStylingBlock<BottomSheetWrapperStyles>>
)
