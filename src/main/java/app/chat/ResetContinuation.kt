/*
 * Marks the request's conversation read, ignores the reply and always returns Unresolved.
 */
package app.chat

import conversation.ResetRequest
import conversation.Unresolved

private suspend fun UserActionProcessor.reset(req: ResetRequest) =
    api.markConversationRead(req.id).let { Unresolved }
