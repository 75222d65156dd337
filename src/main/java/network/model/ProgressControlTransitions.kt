package network.model

import kotlinx.serialization.Serializable

/**
 * own defaults to null, so input may omit it and decoding still succeeds.
 */
@Serializable
public data class ProgressControlTransitions(
    public val own: ProgressControlStyle? = null,
)
