package analytics

import analytics.model.AnalyticEnvironment
import analytics.model.AnalyticEnvironmentSerializer
import app.events2.Event
import android.util.Log
import app.tryon.api.TryOnApi
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Sends the try-on's analytics events to the try-on server, as the completed event's serializer
 * (`analytics.model.AnalyticCompletedEventSerializer`) writes them: data, env, localDateTime.
 */
class AnalyticsService(private val api: TryOnApi) {
    @Suppress("UNCHECKED_CAST")
    suspend fun send(event: Event) {
        val body = buildJsonObject {
            put("data", Json.encodeToJsonElement(Event.Companion.serializer(), event))
            put("env", Json.encodeToJsonElement(AnalyticEnvironmentSerializer.INSTANCE as KSerializer<AnalyticEnvironment>, AnalyticEnvironment.DEFAULT))
            put("localDateTime", LocalDateTime.now().toString())
        }
        api.clientProvider.httpClient.value.post("analytics_events") { setBody(body) }
    }

    // The minifier merged the analytics measurement service into this name (DatabaseTask's cases
    // 7-9 read it): a stand-in of that outside service, per app its stored consent (none stored:
    // nothing denied) and its app instance id, made on first request and kept.
    private val consents = HashMap<String, ConsentSettings>()
    private val identities = HashMap<String, Identity>()
    private val logger = Logger()

    fun getConsentSettings(appId: String): ConsentSettings = consents[appId] ?: ConsentSettings.create(100, null)

    fun getAppInstanceIdentity(request: InstanceIdRequest): Identity =
        identities.getOrPut(request.appId) { Identity(UUID.randomUUID().toString().replace("-", "")) }

    fun getLogger(): Logger = logger

    /** The service's log, one channel per level. */
    class Logger {
        @JvmField val info = Channel(Log.INFO)
    }

    class Channel(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, "Analytics", message)
        }
    }

    class Identity(val id: String)

    companion object {
        @JvmStatic
        fun <T> checkNotNull(component: T?): T = component ?: throw IllegalStateException("Component not created")
    }
}
