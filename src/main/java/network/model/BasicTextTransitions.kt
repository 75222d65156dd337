package network.model

import kotlinx.serialization.Serializable

/**
 * The own field defaults to null, so input may leave it out.
 */
@Serializable
public data class BasicTextTransitions(val own: OverlayContainer? = null)
