/*
 * Describes one displayable message item, with optional description, media, metadata and a list of
 * actions.
 */
package app.message

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Each action is encoded through MessageActionSerializer.
 */
@Serializable
data class MessageItem(
    val title: String,
    val description: String?,
    val actions: List<@Serializable(with = MessageActionSerializer::class) Action2>,
    val size: ViewSize,
    val metadata: Map<String, @Contextual Any>?,
    val mediaUrl: String?,
    val mediaType: String?,
)
