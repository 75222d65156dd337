package network.model

import kotlinx.serialization.Serializable

/**
 * All three values are optional and stay null when absent from input.
 */
@Serializable
data class SpacingStylingProperties(
    val padding: String? = null,
    val margin: String? = null,
    val offset: String? = null
)
