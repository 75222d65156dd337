/*
 * Action carrying the identifier of the conversation to fetch.
 */
package conversation

data class GetConversation(
    val conversationId: String,
) : ConversationAction()
