package app.session

import analytics.AnalyticsService
import androidx.work.ListenableWorker.Result
import app.events2.Event
import com.zentenix.fashionsdk.internal.analytic.internal.worker.AnalyticWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * The analytic worker's work: sends the event of its input to the server; a failed request is
 * retried, an event that cannot be read is dropped.
 */
class AnalyticWorkerSuspendBlock(
    private val worker: AnalyticWorker,
    private val service: AnalyticsService,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Result {
    override suspend fun invoke(scope: CoroutineScope): Result {
        val event = try {
            Json.decodeFromString(Event.Companion.serializer(), worker.inputData.getString("EVENT_KEY") ?: return Result.failure())
        } catch (e: SerializationException) {
            return Result.failure()
        }
        return try {
            service.send(event)
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
