package app.message

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A message of a conversation: who wrote it, its status and content, when it was made here
 * (created) and on the server (received), and the local id it was sent with.
 */
@Serializable
data class Message(
    val id: String,
    val author: Author,
    @Serializable(with = MessageStatusSerializer::class) val status: MessageRecord,
    @Contextual val created: LocalDateTime? = null,
    @Contextual val received: LocalDateTime,
    @Serializable(with = MessageContentSerializer::class) val content: CapabilityState,
    val metadata: Map<String, @Contextual Any>? = null,
    val sourceId: String? = null,
    val localId: String,
    val payload: String? = null,
)

/** Reads the status through the serializer table. */
object MessageStatusSerializer : KSerializer<MessageRecord> by MessageRecord.Companion.serializer()

/** Reads the content through the serializer table. */
object MessageContentSerializer : KSerializer<CapabilityState> by CapabilityState.Companion.serializer()

/** Reads an action through the serializer table. */
object MessageActionSerializer : KSerializer<Action2> by Action2.Companion.serializer()
