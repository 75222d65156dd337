package app.dto

import kotlinx.serialization.Serializable

/**
 * Where a message was sent from: the source's type, with its id and session when known.
 */
@Serializable(with = MessageSourceDtoSerializer::class)
data class MessageSourceDto(
    val id: String?,
    val type: String,
    val sessionId: String?,
)
