package app.message

/** One page of a user's conversations, and whether more follow. */
data class ConversationsPage(val conversations: List<Conversation>, val hasMore: Boolean)
