package app.dto

import kotlinx.serialization.Serializable

/** The body of a postback: who sends (author) and the action's postback. */
@Serializable(with = SendPostbackRequestDtoSerializer::class)
data class SendPostbackRequestDto(val author: AuthorDto, val postback: PostbackDto)
