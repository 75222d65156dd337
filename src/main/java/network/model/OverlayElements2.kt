package network.model

import kotlinx.serialization.Serializable

@Serializable
data class OverlayElements2(
    val own: List<StatelessSwappedStylingBlock<*>>,
    val wrapper: List<StatelessSwappedStylingBlock<*>>,
) {
    /**
     * Reports the name OverlayElements, not OverlayElements2.
     */
    override fun toString(): String = "OverlayElements(own=$own, wrapper=$wrapper)"
}
