/*
 * Builds an analytics event from a fixed event name, with no message and no payloads.
 */
package com.selviren.mobile.sdk.core.analytics.extensions

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.createEvent

fun createAnalyticsEvent(event: Analytics.Event): AnalyticsEvent = event.createEvent()
