/*
 * Sends the message with retry, then fetches the conversation by the same id; the send reply
 * appears twice, once wrapped.
 */
package app.chat

import app.wrap.EmptyWrapper
import conversation.ProfileRequest
import conversation.ProfileResult

private suspend fun UserActionProcessor.profile(req: ProfileRequest) =
    api.sendMessageWithRetry(req.message, req.id).let {
    val c = api.findConversation(req.id)
    ProfileResult(EmptyWrapper(it), req.id, it, c)
}
