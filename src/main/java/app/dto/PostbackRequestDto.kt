package app.dto

import kotlinx.serialization.Serializable

/** The body of a postback: who presses it and the action pressed. */
@Serializable
data class PostbackRequestDto(val author: AuthorDto, val postback: PostbackDto)
