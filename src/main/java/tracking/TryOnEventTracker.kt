package tracking

import android.util.Log
import app.events2.EventData

/** Where the try-on reports its analytics events (AnalyticsTracker's part that the try-on calls). */
interface TryOnEventTracker {
    fun trackEvent(event: EventData)
}

/** Keeps the events in order and logs them; stands for the analytics upload until that joins the build. */
class EventLog : TryOnEventTracker {
    val events = java.util.Collections.synchronizedList(mutableListOf<EventData>())

    override fun trackEvent(event: EventData) {
        events.add(event)
        Log.d("EventLog", event.toString())
    }
}
