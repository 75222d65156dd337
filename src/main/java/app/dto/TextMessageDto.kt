package app.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A text message to send, built as its sibling [FormResponse] is. */
@SerialName("text")
@Serializable
data class TextMessageDto(
    val role: String,
    val metadata: Map<String, @Contextual Any>? = null,
    val payload: String? = null,
    val text: String,
) : SealedPayload()
