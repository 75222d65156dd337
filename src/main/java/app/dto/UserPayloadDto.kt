package app.dto

import kotlinx.serialization.Serializable

/** The body of a user's activity in a conversation: who does it and what. */
@Serializable
internal data class UserPayloadDto(val author: AuthorDto, val activity: ActivityDataDto)
