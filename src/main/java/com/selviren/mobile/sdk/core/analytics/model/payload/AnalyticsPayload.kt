/*
 * A group of event values; an event stores each key as payloadType.key.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

interface AnalyticsPayload {
    val payloadType: String

    fun toMap(): Map<String, String?>
}
