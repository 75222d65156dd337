/*
 * Turns Rokt event callbacks for one view into a cold Flow. Each collection registers its own
 * listener under a uniquely suffixed key, and removes that key when the collector stops.
 */
package com.raltetia.roktsdk

import app.core.RoktUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun eventsFlow(
    viewName: String,
    isGlobal: Boolean,
): Flow<RoktEvent> =
    callbackFlow {
        // Global listeners without a view name are registered under the init event key
        val timeStampedViewName = RoktUtils.withUniqueSuffix(if (viewName.isEmpty() && isGlobal) "DEFAULT_ROKT_INIT_EVENT" else viewName)
        val listener = object : RoktEventListener {
            override fun onEvent(event: RoktEvent) {
                // trySend never suspends. An event is dropped instead of blocking the sender when
                // the flow's buffer is full or already closed.
                trySend(event)
            }
        }
        val implementation = Rokt.roktImplementation
        implementation.registerRoktEventListener(listener, timeStampedViewName)
        // Keeps the producer open until cancellation, then unregisters by the same suffixed key.
        awaitClose { Rokt.roktImplementation.unregisterRoktEventListener(timeStampedViewName) }
    }
