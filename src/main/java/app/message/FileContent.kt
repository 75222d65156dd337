package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A file message: where it is, its name (altText), type and size. */
@Serializable
@SerialName("file")
data class FileContent(
    val url: String,
    val altText: String? = null,
    val mediaType: String? = null,
    val mediaSize: Long? = null,
) : CapabilityState(MessageType.FILE)
