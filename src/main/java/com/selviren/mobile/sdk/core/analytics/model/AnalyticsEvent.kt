package com.selviren.mobile.sdk.core.analytics.model

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/** An analytics event under construction: its name and the values of its payloads. */
class AnalyticsEvent(val name: String) {
    val params = linkedMapOf<String, String?>()

    fun addPayload(payload: AnalyticsPayload): AnalyticsEvent = apply {
        payload.toMap().forEach { (key, value) -> params["${payload.payloadType}.$key"] = value }
    }

    companion object {
        fun create(event: String, message: String?): AnalyticsEvent =
            AnalyticsEvent(event).apply { message?.let { params["message"] = it } }
    }
}
