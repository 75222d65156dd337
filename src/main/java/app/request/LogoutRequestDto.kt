package app.request

import app.dto.ClientDto
import kotlinx.serialization.Serializable

/** The body of a log-out: the client that logs out. */
@Serializable
data class LogoutRequestDto(val client: ClientDto)
