/*
 * Serializable record of a message author's app user id, role and client, plus an optional session
 * id, under a fixed serial name.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.AuthorDto")
data class AuthorDto(
    val appUserId: String,
    val role: String,
    val client: ClientDto,
    val sessionId: String? = null
)

internal val AuthorDtoSerializer get() = AuthorDto.serializer()
