/*
 * Effect carrying a received activity event and its conversation, when known.
 */
package conversation

import app.message.ActivityEvent
import app.message.Conversation

internal data class ActivityEventReceived(
        val activityEvent: ActivityEvent,
        val conversation: Conversation?
) : Effect()
