/*
 * Looks up a conversation by id and wraps it in a UserResult.
 */
package app.chat

import conversation.Effect
import conversation.UserResult
import result.EmptyWrapper

suspend fun UserActionProcessor.fetchUser(conversationId: String): Effect {
    return repository.findConversation(conversationId).let { UserResult(EmptyWrapper(it)) }
}
