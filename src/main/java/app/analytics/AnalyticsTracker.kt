/*
 * Turns each tracked event into background work. trackEvent launches a coroutine on the scope, and
 * that coroutine publishes the event to the events flow. It then enqueues a one-time WorkManager
 * request for AnalyticWorker that carries the event serialized as JSON under EVENT_PARAM_KEY.
 */
package app.analytics

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.events2.Event
import app.events2.PageEvent
import com.zentenix.fashionsdk.internal.analytic.internal.worker.AnalyticWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import tracking.TryOnEventTracker
import java.util.concurrent.TimeUnit

class AnalyticsTracker(val context: Context) : TryOnEventTracker {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later trackEvent calls
     * still run.
     */
    val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /**
     * With no replay, emit suspends only once 10 values are waiting for slow subscribers. With no
     * subscribers, emit returns at once and the value is dropped.
     */
    val events = MutableSharedFlow<PageEvent?>(
        extraBufferCapacity = EVENT_PROCESSING_BUFFER_CAPACITY,
    )

    override fun trackEvent(event: Event) {
        scope.launch { enqueueEvent(event) }
    }

    private suspend fun enqueueEvent(event: Event) {
        // Every event is emitted; anything that is not a page event goes out as null.
        events.emit(event as? PageEvent)

        val request = OneTimeWorkRequest.Builder(AnalyticWorker::class.java).apply {
            // Linear backoff waits 10 s times the attempt count, so retries come 10 s, 20 s, 30 s
            // apart.
            setBackoffCriteria(
                BackoffPolicy.LINEAR,
                MIN_BACKOFF_DURATION_MS,
                TimeUnit.MILLISECONDS,
            )
            val inputData = workDataOf(
                EVENT_PARAM_KEY to Json.encodeToString(Event.Companion.serializer(), event),
            )
            setInputData(inputData)
        }.build()

        // Requests are not unique, so each event becomes its own work item.
        WorkManager.getInstance(context).enqueue(request)
    }

    private companion object {
        const val EVENT_PROCESSING_BUFFER_CAPACITY = 10
        const val MIN_BACKOFF_DURATION_MS = 10_000L
        const val EVENT_PARAM_KEY = "EVENT_KEY"
    }
}
