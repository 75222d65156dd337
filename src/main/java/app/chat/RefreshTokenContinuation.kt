/*
 * Sends a proactive message with the request's value and id, wrapping the reply as the result.
 */
package app.chat

import app.wrap.EmptyWrapper
import conversation.ProactiveRequest
import conversation.ProactiveResult

private suspend fun UserActionProcessor.refreshToken(req: ProactiveRequest) =
    ProactiveResult(EmptyWrapper(api.sendProactiveMessage(req.value, req.id)))
