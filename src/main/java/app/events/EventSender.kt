/*
 * Builds a kind-2 TimingEvent and either sends it after a one-second wait or, when shouldSend is
 * false, withdraws an equal event still waiting in the shared EventQueue. Matching relies on
 * TimingEvent's equals and hashCode, because the set finds events by equality.
 */
package app.events

import model.TimingEvent
import tracking.ClientConfigRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

internal class EventSender(
    private val sessionId: String,
    private val type: String,
    private val pageId: String,
    private val tags: String,
    private val pluginAttributes: List<PluginAttribute>,
    private val attributes: List<PlacementAttribute>,
    private val shouldSend: Boolean,
    private val queue: EventQueue,
) {
    suspend fun send() {
        val event =
            TimingEvent(
                kind = 2,
                sessionId = sessionId,
                pageId = pageId,
                type = type,
                tags = tags,
                attributes = attributes,
                parent = pluginAttributes,
            )

        // A call with shouldSend false removes an equal event that another call added and is still
        // waiting on, so that call finds the event gone and sends nothing. If no such event is
        // pending, the removal does nothing.
        if (!shouldSend) {
            queue.mutex.withLock { queue.events.remove(event) }
            return
        }

        // Wait before sending so that a removal in the meantime cancels the event
        queue.mutex.withLock { queue.events.add(event) }
        // The lock is not held during the delay, so a cancelling call can take it within this
        // second.
        delay(1000)

        queue.mutex.withLock {
            // The check, the send and the removal share one critical section, so no cancel can
            // land between them. Two equal events share one set entry, so whichever call wakes
            // first sends it and the other finds it gone.
            if (queue.events.contains(event)) {
                ClientConfigRepository.sendEvent(
                    repository = queue.eventRepository,
                    kind = event.kind,
                    sessionId = event.sessionId,
                    pageId = event.pageId,
                    type = event.type,
                    tags = event.tags,
                    attributes = event.attributes,
                    pluginAttributes = event.parent,
                )
                queue.events.remove(event)
            }
        }
    }
}
