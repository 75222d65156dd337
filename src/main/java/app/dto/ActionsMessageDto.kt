package app.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/** A message with actions to send, built as its sibling [TextMessageDto] is. */
@SerialName("actions")
@Serializable
data class ActionsMessageDto(
    val role: String,
    val payload: String? = null,
    val text: String?,
    val actions: List<ActionDto>,
    val metadata: Map<String, @Contextual Any>? = null,
) : SealedPayload()

/** An action of a sent message; [LinkActionDto], [PostbackActionDto], [ListActionDto]. Its own type field keeps "type". */
@OptIn(ExperimentalSerializationApi::class)
@JsonClassDiscriminator("kind")
@Serializable
sealed class ActionDto

@SerialName("link")
@Serializable
data class LinkActionDto(val id: String, val type: String, val text: String, val uri: String) : ActionDto()

@SerialName("postback")
@Serializable
data class PostbackActionDto(val id: String, val type: String, val text: String, val payload: String) : ActionDto()

@SerialName("list")
@Serializable
data class ListActionDto(val id: String, val type: String, val text: String, val items: List<ActionItemDto>) : ActionDto()

/** An item of a list action. */
@Serializable
data class ActionItemDto(val name: String, val value: String)
