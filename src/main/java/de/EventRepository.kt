package de

import com.raltetia.roktsdk.EventType
import com.raltetia.roktsdk.internal.api.RoktAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class EventRepository(private val api: RoktAPI, private val scope: CoroutineScope) {
    fun logSystemEvent(eventType: EventType, sessionId: String, parentGuid: String, token: String) {
        scope.launch {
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
                                put("timeStamp", System.currentTimeMillis())
                            },
                        )
                    }.toString(),
                )
            }
        }
    }
}
