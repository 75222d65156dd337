/*
 * Collects named millisecond timestamps and page properties in two maps and posts them together as
 * one JSON object to "v1/timings". Each set method stamps the current time under a fixed key, and
 * clearTimings resets both maps between executes.
 */
package de

import com.raltetia.roktsdk.internal.api.RoktAPI
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The times of init and of one execute, sent on request. */
class TimingsRepository(private val api: RoktAPI) {
    /**
     * Marking a name again keeps only its latest time.
     */
    private val timings = mutableMapOf<String, Long>()
    private val pageProperties = mutableMapOf<String, String?>()

    fun setInitStartTime() = mark("initStart")
    fun setInitEndTime() = mark("initEnd")
    fun setSelectionStartTime() = mark("selectionStart")
    fun setSelectionEndTime() = mark("selectionEnd")
    fun setExperiencesRequestEndTime() = mark("experiencesRequestEnd")
    fun setPlacementInteractiveTime() = mark("placementInteractive")

    /** The experiences request's start, as `handleExecuteStart` sets it. */
    var experiencesRequestStartTime: Long
        get() = timings.getValue("experiencesRequestStart")
        set(value) {
            timings["experiencesRequestStart"] = value
        }

    fun setPluginAttributes(pluginId: String, pluginName: String?) {
        pageProperties["pluginId"] = pluginId
        pageProperties["pluginName"] = pluginName
    }

    fun setPageProperties(sessionId: String?, pageInstanceGuid: String?, pageId: String?) {
        pageProperties["sessionId"] = sessionId
        pageProperties["pageInstanceGuid"] = pageInstanceGuid
        pageProperties["pageId"] = pageId
    }

    fun clearTimings() {
        // Only the two init times survive; every execute time, the request start included, is
        // dropped, and so is every page property.
        timings.keys.retainAll(setOf("initStart", "initEnd"))
        pageProperties.clear()
    }

    suspend fun sendTimings() {
        // A null property is sent as a JSON null. If a key were in both maps, the page property's
        // value would win.
        val body = timings.mapValues { JsonPrimitive(it.value) } + pageProperties.mapValues { JsonPrimitive(it.value) }
        // There is no runCatching here, so a failed post reaches the caller, and nothing is
        // cleared after sending.
        api.post("v1/timings", JsonObject(body).toString())
    }

    private fun mark(name: String) {
        timings[name] = System.currentTimeMillis()
    }
}
