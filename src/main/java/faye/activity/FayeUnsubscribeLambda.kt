package faye.activity

import app.message.UserMerge
import conversation.UnsubscribeRequest

/**
 * Sends an [UnsubscribeRequest] for [request] through the dispatcher of [connection].
 */
internal class FayeUnsubscribeLambda(
    private val connection: LockHolder,
    private val request: UserMerge
) {

    /**
     * Wraps [request] and passes it to the dispatcher of [connection].
     */
    suspend operator fun invoke() {
        // Each invoke sends a new UnsubscribeRequest wrapping the same request.
        connection.dispatcher.send(UnsubscribeRequest(request))
    }
}
