/*
 * Action holding an optional proactive message id; null means none given.
 */
package conversation

data class CreateUser(
    val proactiveMessageId: Int?,
) : ConversationAction()
