package analytics

import analytics.model.AnalyticEnvironment
import analytics.model.AnalyticEnvironmentSerializer
import app.events2.Event
import app.tryon.api.TryOnApi
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.time.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Sends the try-on's analytics events to the try-on server, as the completed event's serializer
 * (`analytics.model.AnalyticCompletedEventSerializer`) writes them: data, env, localDateTime.
 * The minifier merged the analytics measurement service into this name (DatabaseTask's cases 7-9
 * read it): its members come from the stand-in [MeasurementService].
 */
class AnalyticsService(private val api: TryOnApi) : MeasurementService() {
    @Suppress("UNCHECKED_CAST")
    suspend fun send(event: Event) {
        val body = buildJsonObject {
            put("data", Json.encodeToJsonElement(Event.Companion.serializer(), event))
            put("env", Json.encodeToJsonElement(AnalyticEnvironmentSerializer.INSTANCE as KSerializer<AnalyticEnvironment>, AnalyticEnvironment.DEFAULT))
            put("localDateTime", LocalDateTime.now().toString())
        }
        api.clientProvider.httpClient.value.post("analytics_events") { setBody(body) }
    }
}
