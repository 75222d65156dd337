/*
 * A no-op handler that takes a Rokt.RoktEventType and does nothing.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt

internal object RoktScreenEventTypeHandler : (Rokt.RoktEventType) -> Unit { override fun invoke(eventType: Rokt.RoktEventType) = Unit }
