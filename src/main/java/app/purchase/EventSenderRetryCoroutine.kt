/*
 * Suspending callback that serializes a page event to JSON with the Event serializer and sends the
 * text to the current event sink; its body matches EventSenderCoroutine.
 */
package app.purchase

import app.eventlog.EventSinks
import app.events2.Event
import app.events2.PageEvent
import kotlinx.serialization.json.Json

class EventSenderRetryCoroutine : suspend (PageEvent) -> Unit {
    override suspend fun invoke(event: PageEvent) {
        EventSinks.current
            .send(Json.encodeToString(Event.serializer(), event))
    }
}
