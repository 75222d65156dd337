package tracking

import app.events2.Event

/** Where the try-on reports its analytics events (AnalyticsTracker's part that the try-on calls). */
interface TryOnEventTracker {
    fun trackEvent(event: Event)
}
