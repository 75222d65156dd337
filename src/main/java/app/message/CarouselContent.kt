package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A carousel message: its items, each with its own actions, and the actions under it. */
@Serializable
@SerialName("carousel")
data class CarouselContent(
    val items: List<MessageItem>,
    val actions: List<@Serializable(with = MessageActionSerializer::class) Action2>? = null,
) : CapabilityState(MessageType.CAROUSEL)
