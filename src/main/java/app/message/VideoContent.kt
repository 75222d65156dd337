package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A video message: where it is, its type and size. */
@Serializable
@SerialName("video")
data class VideoContent(
    val mediaUrl: String,
    val mediaType: String? = null,
    val mediaSize: Long? = null,
) : CapabilityState(MessageType.VIDEO)
