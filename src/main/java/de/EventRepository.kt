/*
 * Posts placement events to "v1/events", each as a JSON array holding one object. logSystemEvent
 * returns at once and posts from a coroutine started in the injected scope, while sendEvent
 * suspends its caller until the post ends. Both wrap the post in runCatching and discard the
 * outcome, so nothing the post throws ever reaches a caller.
 */
package de

import com.raltetia.roktsdk.EventType
import com.raltetia.roktsdk.internal.api.RoktAPI
import eventmodel.Attribute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.put

class EventRepository(private val api: RoktAPI, private val scope: CoroutineScope) {
    /**
     * The type goes out as its name string, where sendEvent sends a number.
     */
    fun logSystemEvent(eventType: EventType, sessionId: String, parentGuid: String, token: String) {
        scope.launch {
            // Whatever the post throws is caught here, so the launched coroutine never fails and
            // never cancels its scope.
            runCatching {
                api.post(
                    "v1/events",
                    buildJsonArray {
                        add(
                            buildJsonObject {
                                put("eventType", eventType.name)
                                put("sessionId", sessionId)
                                put("parentGuid", parentGuid)
                                put("token", token)
                                // Read when the coroutine runs, not when logSystemEvent was
                                // called, so a busy scope stamps the event late.
                                put("timeStamp", System.currentTimeMillis())
                            },
                        )
                    }.toString(),
                )
            }
        }
    }

    /** One event of a placement's screen; a failed send is dropped, as the system events are. */
    suspend fun sendEvent(
        eventType: Int,
        parentGuid: String,
        instanceGuid: String,
        jwtToken: String,
        pageIdentifier: String? = null,
        attributes: List<Attribute> = emptyList(),
        metadata: List<Attribute> = emptyList(),
    ) {
        runCatching {
            api.post(
                "v1/events",
                buildJsonArray {
                    addJsonObject {
                        put("eventType", eventType)
                        put("parentGuid", parentGuid)
                        put("instanceGuid", instanceGuid)
                        put("token", jwtToken)
                        // A null page identifier still writes the key, with a JSON null as its
                        // value.
                        put("pageIdentifier", pageIdentifier)
                        // Each attribute becomes an object with "name" and "value"; an empty list
                        // sends an empty array rather than leaving the key out.
                        putJsonArray("attributes") { attributes.forEach { addJsonObject { put("name", it.name); put("value", it.value) } } }
                        putJsonArray("metadata") { metadata.forEach { addJsonObject { put("name", it.name); put("value", it.value) } } }
                        put("timeStamp", System.currentTimeMillis())
                    }
                }.toString(),
            )
        }
    }
}
