package network.model

import kotlinx.serialization.Serializable

/**
 * Both fields default to null and may be left out of input.
 */
@Serializable
public data class OverlayTransitions(val own: OverlayStyles? = null, val wrapper: OverlayWrapperStyles? = null)
