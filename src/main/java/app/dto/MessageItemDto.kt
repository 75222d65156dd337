package app.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * One item of a carousel or list message: its title and description, actions, size, metadata and media.
 */
@Serializable(with = MessageItemDtoSerializer::class)
data class MessageItemDto(
    val title: String,
    val description: String?,
    val actions: List<MessageActionDto>,
    val size: String?,
    val metadata: Map<String, @Contextual Any>?,
    val mediaUrl: String?,
    val mediaType: String?,
) {
    companion object {
        /** The serializers of the elements that are no plain strings: actions (2) and metadata (4). */
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<KSerializer<Any>> = arrayOf(
            String.serializer(), String.serializer(), ListSerializer(MessageActionDto.serializer()), String.serializer(),
            MapSerializer(String.serializer(), kotlinx.serialization.ContextualSerializer(Any::class, null, emptyArray())),
            String.serializer(), String.serializer(),
        ) as Array<KSerializer<Any>>
    }
}
