package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A text message, with the actions (replies, links...) offered under it. */
@Serializable
@SerialName("text")
data class TextContent(
    val text: String,
    val actions: List<@Serializable(with = MessageActionSerializer::class) Action2>? = null,
) : CapabilityState(MessageType.TEXT)
