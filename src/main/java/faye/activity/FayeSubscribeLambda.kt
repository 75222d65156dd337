package faye.activity

import app.dto.ConversationDto
import app.conversation.toConversationModel
import conversation.SubscribeRequest

/**
 * Sends a [SubscribeRequest] for [request] on [channel] through the dispatcher of [connection].
 */
internal class FayeSubscribeLambda(
    private val connection: LockHolder,
    private val channel: String,
    private val request: ConversationDto
) {

    /**
     * Converts [request] and passes it, together with [channel], to the dispatcher of [connection].
     */
    suspend operator fun invoke() {
        // Conversion runs on every invoke, so each call builds and sends a new SubscribeRequest.
        connection.dispatcher.send(
            SubscribeRequest(request.toConversationModel(), channel)
        )
    }
}
