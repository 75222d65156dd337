package network.model

import kotlinx.serialization.Serializable

/**
 * closeOnComplete defaults to null, so input without it still decodes.
 */
@Serializable
public data class LayoutSettings(
    public val closeOnComplete: Boolean? = null,
) {
    public companion object
}
