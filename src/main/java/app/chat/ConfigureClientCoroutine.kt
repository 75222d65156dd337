/*
 * Runs repository init with the action's offset and authentication flag, and wraps the result in a
 * ConfigResult.
 */
package app.chat

import conversation.ConfigResult
import conversation.Effect
import conversation.GetConversations
import result.EmptyWrapper

suspend fun UserActionProcessor.configureClient(a: GetConversations): Effect {
    return repository.init(a.offset, a.isAuthenticated).let { ConfigResult(EmptyWrapper(it)) }
}
