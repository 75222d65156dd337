/*
 * Sends the rating, fetches the conversation, and stamps the user with the last message's time;
 * empty messages make last() throw.
 */
package app.chat

import app.wrap.EmptyWrapper
import conversation.ResolvedUser
import conversation.UserRequest

private suspend fun UserActionProcessor.resolveUser(req: UserRequest) =
    api.sendRating(req.id, req.rating).let {
    val c = api.findConversation(req.id)
    ResolvedUser(req.id, c, it.messages.last().timestamp, EmptyWrapper(it.messages))
}
