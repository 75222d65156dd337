/*
 * Runs one Bayeux long-polling session over HTTP. connect performs the handshake and the user
 * subscription and sets CONNECTED_REALTIME. It then loops on /meta/connect while a child coroutine
 * forwards subscribe and unsubscribe requests from the dispatcher. Events in each poll's later
 * replies go through receive into messages or activityEvents. Calling connect again, or reset,
 * cancels the running session and sets DISCONNECTED.
 */
package realtime

import app.chat.JsonConfig
import app.conversation.toActivityEvent
import app.conversation.toMessage
import app.dto.MessageDto
import app.message.ActivityEvent
import app.message.Message
import conversation.SubscribeRequest
import conversation.UnsubscribeRequest
import conversationkit.ConnectionStatus
import faye.activity.LockHolder
import faye.activity.WsActivityEventDto
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import zendesk.logger.Logger

/**
 * The realtime channel (Bayeux long-polling at the server's `/faye`): the connection's state, and
 * the messages and activity events it delivers for the user's conversations.
 */
internal class SunCoFayeClient : LockHolder {
    /**
     * Becomes CONNECTED_REALTIME only after a successful subscribe; any failure or reset returns
     * it to DISCONNECTED.
     */
    val connectionStatus = MutableStateFlow(ConnectionStatus.DISCONNECTED)
    /**
     * There is no replay, so events emitted with no collector are lost; emit suspends polling only
     * when 16 events wait on a slow collector.
     */
    val messages = MutableSharedFlow<Message>(extraBufferCapacity = 16)
    val activityEvents = MutableSharedFlow<ActivityEvent>(extraBufferCapacity = 16)
    /**
     * Unlimited, so senders never suspend; requests sent before the subscription succeeds wait
     * until the request loop starts.
     */
    override val dispatcher = Channel<Any>(Channel.UNLIMITED)
    private val json = Json { JsonConfig() }
    private val http by lazy { HttpClient(CIO) }
    private var job: Job? = null

    /** Waits for the message with this id to arrive on the channel. */
    suspend fun awaitMessage(id: String): Message = messages.first { it.id == id }

    /** Shakes hands, subscribes to the user's channel and polls it until [reset]. */
    fun connect(baseUrl: String, appId: String, userId: String) {
        reset()
        // The job is the only handle to this scope, so cancelling it in reset also stops the
        // request loop launched inside.
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                // A missing clientId makes !! throw, and the outer catch turns that into
                // DISCONNECTED.
                val clientId = send(baseUrl, meta("/meta/handshake") { put("version", "1.0") })[0].jsonObject["clientId"]!!.jsonPrimitive.content
                val subscribed = send(baseUrl, meta("/meta/subscribe") { put("clientId", clientId); put("subscription", "/apps/$appId/users/$userId") })[0].jsonObject
                // A failed subscribe throws from check with the server's error text, ending the
                // session.
                check(subscribed["successful"]!!.jsonPrimitive.boolean) { subscribed["error"].toString() }
                connectionStatus.value = ConnectionStatus.CONNECTED_REALTIME
                // The dispatcher's requests: join a channel, or leave the channel of a user merged away.
                launch {
                    for (request in dispatcher) {
                        // A SubscribeRequest names its own channel, an unsubscribe builds the
                        // channel from userMerge.userId, and anything else is skipped.
                        val (channel, subscription) = when (request) {
                            is SubscribeRequest -> "/meta/subscribe" to request.channel
                            is UnsubscribeRequest -> "/meta/unsubscribe" to "/apps/$appId/users/${request.userMerge.userId}"
                            else -> continue
                        }
                        // A failing request is only logged, so the loop continues and the session
                        // survives.
                        try {
                            val reply = send(baseUrl, meta(channel) { put("clientId", clientId); put("subscription", subscription) })[0].jsonObject
                            if (!reply["successful"]!!.jsonPrimitive.boolean) Logger.w("SunCoFayeClient", "$channel $subscription: ${reply["error"]}")
                        } catch (e: Exception) {
                            if (e is CancellationException) throw e
                            Logger.w("SunCoFayeClient", "$channel $subscription: $e")
                        }
                    }
                }
                while (true) {
                    val replies = send(baseUrl, meta("/meta/connect") { put("clientId", clientId); put("connectionType", "long-polling") })
                    check(replies[0].jsonObject["successful"]!!.jsonPrimitive.boolean) { replies[0].jsonObject["error"].toString() }
                    // Later replies carry delivered data. With three replies, two are scanned, and
                    // a reply lacking data or events is skipped.
                    replies.drop(1).forEach { reply -> reply.jsonObject["data"]?.jsonObject?.get("events")?.jsonArray?.forEach { receive(it.jsonObject) } }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a reset is not logged as a failure.
                if (e is CancellationException) throw e
                Logger.w("SunCoFayeClient", "the realtime connection ended: $e")
                connectionStatus.value = ConnectionStatus.DISCONNECTED
            }
        }
    }

    /** Ends the connection. */
    override fun reset() {
        // The dispatcher channel is not closed, so queued requests stay for the next session.
        job?.cancel()
        job = null
        connectionStatus.value = ConnectionStatus.DISCONNECTED
    }

    private suspend fun receive(event: JsonObject) {
        // conversation._id is read before the type is checked, so any event lacking it throws and
        // ends the session.
        val conversationId = event["conversation"]!!.jsonObject["_id"]!!.jsonPrimitive.content
        when (event["type"]?.jsonPrimitive?.content) {
            "message" -> messages.emit(json.decodeFromJsonElement(MessageDto.serializer(), event["message"]!!).toMessage())
            "activity" -> activityEvents.emit(json.decodeFromJsonElement(WsActivityEventDto.serializer(), event["activity"]!!).toActivityEvent(conversationId))
        }
    }

    /**
     * Wraps one message in an array with the channel first; e.g. meta("/meta/handshake") {
     * put("version", "1.0") } gives [{"channel":"/meta/handshake","version":"1.0"}].
     */
    private fun meta(channel: String, fields: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) =
        buildJsonArray { add(buildJsonObject { put("channel", channel); fields() }) }

    /**
     * Posts the array as JSON text to baseUrl/faye; a body that is not a JSON array throws.
     */
    private suspend fun send(baseUrl: String, body: JsonArray): JsonArray =
        json.parseToJsonElement(http.post("$baseUrl/faye") { contentType(ContentType.Application.Json); setBody(body.toString()) }.bodyAsText()).jsonArray
}
