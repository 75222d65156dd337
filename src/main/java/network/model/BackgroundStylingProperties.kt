package network.model

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input may leave out either one.
 */
@Serializable
public data class BackgroundStylingProperties(
    val backgroundColor: ThemeColor? = null,
    val backgroundImage: BackgroundImage? = null
)
