package app.dto

import kotlinx.serialization.Serializable

/** A user as the server sends it: its id, the external id it logged in with, and its profile. */
@Serializable
data class AppUserDto(
    val id: String,
    val userId: String? = null,
    val givenName: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val locale: String? = null,
)
