package conversation

import app.message.UserMerge

/** Asks the realtime connection to leave the channel of the user that [userMerge] merged away. */
internal data class UnsubscribeRequest(val userMerge: UserMerge)
