/*
 * Serializable record that pairs an analytics Event with its environment and a local date-time
 * string.
 */
package analytics.model

import app.events2.Event
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class AnalyticCompletedEvent(
    val data: Event,
    val environment: AnalyticEnvironment,
    val localDateTime: String,
) {
    /**
     * Entries follow constructor order; only data gets an explicit serializer, and the two nulls
     * cover the other fields.
     */
    internal companion object {
        @JvmField
        val CHILD_SERIALIZERS: Array<KSerializer<*>?> = arrayOf(Event.Companion.serializer(), null, null)
    }
}
