/*
 * Serializable payload pairing a nullable pushNotificationToken with a nullable integrationId.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePushTokenDto(
    val pushNotificationToken: String?,
    val integrationId: String?
)
