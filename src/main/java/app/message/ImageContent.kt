package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An image message: its address on the server or on the device, type, size and caption. */
@Serializable
@SerialName("image")
data class ImageContent(
    val text: String? = null,
    val mediaUrl: String? = null,
    val localUri: String? = null,
    val mediaType: String? = null,
    val mediaSize: Long? = null,
) : CapabilityState(MessageType.IMAGE)
