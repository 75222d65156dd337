package network.model

import kotlinx.serialization.Serializable

/**
 * The four measurements default to null and may be omitted; color has no default and must be
 * present.
 */
@Serializable
data class Shadow(
    val offsetX: Float? = null,
    val offsetY: Float? = null,
    val blurRadius: Float? = null,
    val spreadRadius: Float? = null,
    val color: ThemeColor,
)
