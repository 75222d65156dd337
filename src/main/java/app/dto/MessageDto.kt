package app.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A message as the server sends it: its author, the time received (seconds), its type with the
 * parts that type uses, and its source.
 */
@Serializable
data class MessageDto(
    val id: String,
    val authorId: String,
    val role: String,
    val subroles: List<String>? = null,
    val name: String? = null,
    val avatarUrl: String? = null,
    val received: Double,
    val type: String,
    val text: String? = null,
    val mediaUrl: String? = null,
    val mediaType: String? = null,
    val location: LocationDto? = null,
    val actions: List<MessageActionDto>? = null,
    val items: List<MessageItemDto>? = null,
    val metadata: Map<String, @Contextual Any>? = null,
    val payload: String? = null,
    val source: MessageSourceDto? = null,
)
