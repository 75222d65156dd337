/*
 * Fetches the request's conversation with a timeout and wraps it as the delete-user result.
 */
package app.chat

import app.wrap.EmptyWrapper
import conversation.ConversationIdRequest
import conversation.DeleteUserResult

private suspend fun UserActionProcessor.deleteUser(req: ConversationIdRequest) =
    DeleteUserResult(EmptyWrapper(api.getConversationWithTimeout(req.id)))
