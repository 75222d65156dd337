package conversationkit

/** What the host app sets the kit up with: the integration its clients belong to. */
data class ConversationKitSettings(val integrationId: String)
