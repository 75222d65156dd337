/*
 * Maps a batch of tracked events to requests, resets the session expiry while it is still ahead,
 * and sends the batch; sent events are then recorded in the repository's pendingEvents.
 */
package app.events

import app.diagnostics.DiagnosticType
import app.errors.describeError
import app.tracking.TrackedEvent
import app.util5.d0

class SendEventsBatchJob(
    private val repository: EventRepositoryImpl,
    private val events: List<TrackedEvent>
) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke() {
        try {
            val batch =
                events.map { event ->
                    repository.domainMapper.toEventRequest(event)
                }
            val sessionStore = repository.sessionStore
            if (System.currentTimeMillis() < sessionStore.expiresAt) {
                sessionStore.resetExpiry()
            }
            val sessionIncId = sessionStore.pendingId
            repository.datasource.sendEvents(batch, sessionIncId)

            // Only reached after sendEvents returns, so events from a failed batch are never
            // added.
            repository.pendingEvents.addAll(events)
        } catch (t: Throwable) {
            // Any Throwable, including a mapping failure before sending, is reported as an EVENT
            // diagnostic with the session id taken from d0() of the batch.
            repository.diagnosticRepository.launchInContext(
                DiagnosticType.EVENT,
                t.describeError(),
                sessionId = events.d0()?.sessionId
            )
        }
    }
}
