package conversation

/**
 * An action that the conversation kit's store dispatches (create a user or a conversation, fetch
 * one, the load states...).
 */
abstract class ConversationAction
