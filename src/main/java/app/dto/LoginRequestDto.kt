package app.dto

import kotlinx.serialization.Serializable

/** The body of a log-in: the client, the JWT's external id, and how to merge a previous user. */
@Serializable
data class LoginRequestDto(
    val client: ClientDto,
    val userId: String,
    val appUserId: String? = null,
    val sessionToken: String? = null,
)
