/*
 * Finds the action's conversation and returns it wrapped in a GetConversationResult whose second
 * argument is always false.
 */
package app.chat

import conversation.Effect
import conversation.GetConversation
import conversation.GetConversationResult
import result.EmptyWrapper

suspend fun UserActionProcessor.loadAccount(a: GetConversation): Effect {
    return repository.findConversation(a.conversationId).let { EmptyWrapper(it) }
        .let { GetConversationResult(it, false) }
}
