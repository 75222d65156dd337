package app.dto

import kotlinx.serialization.Serializable

/** A conversation as the server sends it; its messages come beside it in the response. */
@Serializable
data class ConversationDto(
    val id: String,
    val displayName: String? = null,
    val description: String? = null,
    val iconUrl: String? = null,
    val type: String,
    val isDefault: Boolean,
    val appMakerLastRead: Double? = null,
    val lastUpdatedAt: Double? = null,
)
