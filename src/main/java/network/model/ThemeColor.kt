package network.model

import kotlinx.serialization.Serializable

/**
 * A color that has a light version, and an optional dark version
 */
@Serializable
data class ThemeColor(
    val light: String,
    val dark: String? = null,
)
