package app.dto

import kotlinx.serialization.Serializable

/**
 * The device client sent with every request that acts for a user: its id, the integration it
 * belongs to, and the push token when there is one.
 */
@Serializable
data class ClientDto(
    val id: String,
    val integrationId: String? = null,
    val pushNotificationToken: String? = null,
)
