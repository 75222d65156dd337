package conversation

import app.message.Conversation

/** Asks the realtime connection to subscribe to [channel] for [conversation]. */
internal data class SubscribeRequest(val conversation: Conversation, val channel: String)
