/*
 * Action holding an optional proactive message id; null means none given.
 */
package conversation

data class CreateConversation(
    val proactiveMessageId: Int?,
) : ConversationAction()
