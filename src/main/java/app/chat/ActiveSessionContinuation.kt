/*
 * Syncs conversations, finds the one flagged default (a null id if none) and wraps both replies
 * together.
 */
package app.chat

import app.wrap.EmptyWrapper
import conversation.ActiveSessionResult

private suspend fun UserActionProcessor.activeSession(): ActiveSessionResult =
    api.syncConversation().let {
    val default = it.conversations.firstOrNull { c -> c.isDefault }
        val r = api.findConversation(default?.id)
        ActiveSessionResult(EmptyWrapper(it), r)
    }
