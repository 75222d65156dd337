/*
 * Defines the fixed analytics event names and a per-session path that writes events to the Android
 * debug log. AnalyticsManager passes every event straight to its AnalyticLogger and builds its
 * session data from that logger's session id, so both hold the same id.
 */
package com.selviren.mobile.sdk.core.analytics

import android.util.Log
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent

object Analytics {
    /**
     * eventName becomes the name of the event built by createEvent, which adds no message.
     */
    enum class Event(val eventName: String) {
        MERCHANT_CALLBACK_SET("merchantCallbackSet"),
        OSM_CONTROLLER_INIT("osmControllerInitialized"),
        OSM_RENDER_DISABLED("osmRenderDisabled"),
        OSM_RENDER_SUCCESS("osmRenderSuccess"),
        POSTPURCHASE_CONTROLLER_INIT("postPurchaseControllerInitialized"),
        LOADED_PERSISTED_POSTPURCHASE_WRAPPER_SUCCESS("loadedPersistedPostPurchaseWrapper"),
        LOADED_PERSISTED_POSTPURCHASE_WRAPPER_PRECONDITION_SUCCESS("loadedPersistedPostPurchaseWrapperPrecondition"),
        FETCH_POSTPURCHASE_WRAPPER_SUCCESS("fetchedPostPurchaseWrapper"),
        UPDATE_POSTPURCHASE_WRAPPER_SUCCESS("updatedPostPurchaseWrapper"),
        LOADED_PERSISTED_CONFIG_SUCCESS("loadedPersistedConfig"),
        FETCH_CONFIG_SUCCESS("fetchedConfig"),
        UPDATE_CONFIG_SUCCESS("updatedConfig")
    }
}

/** Writes the events of one session to the log, each with the session's id. */
class AnalyticLogger(val component: SdkComponent, val sessionId: String) {
    fun log(event: AnalyticsEvent) {
        // For session s1 and an event made by create("failedToFetchConfig", "HTTP 500"), the line
        // reads: s1 failedToFetchConfig {message=HTTP 500}.
        Log.d("SdkAnalytics", "$sessionId ${event.name} ${event.params}")
    }
}

class SessionData(val sessionId: String)

class AnalyticsManager(val component: SdkComponent, val analyticLogger: AnalyticLogger) {
    val sessionData = SessionData(analyticLogger.sessionId)

    fun send(event: AnalyticsEvent) = analyticLogger.log(event)
}
