/*
 * Action carrying only the identifier of the conversation it concerns.
 */
package conversation

data class ConversationRemoved(
    val conversationId: String,
) : ConversationAction()
