/*
 * Turns a quick-reply entry's replies into an immutable FocusTarget list, one per reply, in the
 * same order.
 */
package zendesk.messaging.android.internal.conversationscreen.compose

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import quickreply.FocusTarget
import zendesk.messaging.android.internal.model.MessageLogEntry

fun MessageLogEntry.QuickReply.toQuickReplyOptionList(): ImmutableList<FocusTarget> {
    // Every option gets selected and enabled set to false, whatever the reply.
    return replies.map { reply ->
        FocusTarget(
            id = reply.id,
            text = reply.text,
            selected = false,
            enabled = false,
        )
    }.toImmutableList()
}
