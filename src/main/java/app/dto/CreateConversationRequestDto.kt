package app.dto

import app.message.ConversationType
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** The body of a new conversation: its kind, how it starts, the client, a first message and metadata. */
@Serializable
data class CreateConversationRequestDto(
    val type: ConversationType,
    val intent: ConversationStartMode,
    val client: ClientDto,
    val signedCampaignData: String? = null,
    val metadata: Map<String, @Contextual Any?>? = null,
)
