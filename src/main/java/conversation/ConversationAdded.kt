/*
 * Wraps a conversation id in an action whose string form shows it.
 */
package conversation

internal data class ConversationAdded(
    val conversationId: String
) : ConversationAction() {
    override fun toString(): String = "ConversationAdded(conversationId=$conversationId)"
}
