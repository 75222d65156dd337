/*
 * Sends feedback for the request's id and value, then wraps the request's value, not the reply.
 */
package app.chat

import app.wrap.EmptyWrapper
import conversation.FeedbackRequest
import conversation.UpdateResult

private suspend fun UserActionProcessor.update(req: FeedbackRequest) =
    UpdateResult(api.sendFeedback(req.id, req.value).let { EmptyWrapper(req.value) })
