package app.dto

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/** The body of a send: who sends (author) and the message payload. */
@Serializable(with = SendMessageRequestDtoSerializer::class)
internal data class SendMessageRequestDto(val author: AuthorDto, val message: SealedPayload) {
    /** Built by the serializer: bit 0 of seen marks author, bit 1 message; both are required. */
    constructor(seen: Int, author: AuthorDto?, message: SealedPayload?) : this(
        if (seen and 1 == 0) throw MissingFieldException("author", "SendMessageRequestDto") else author!!,
        if (seen and 2 == 0) throw MissingFieldException("message", "SendMessageRequestDto") else message!!
    )
}
