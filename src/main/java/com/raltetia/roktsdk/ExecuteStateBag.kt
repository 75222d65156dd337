package com.raltetia.roktsdk

import java.lang.ref.WeakReference

/**
 * A data class that holds the state of an ongoing Rokt event.
 *
 * @property viewName The name of the view associated with the event.
 * @property partnerAttributes Attributes provided by the partner for the event.
 * @property callback Callback to be executed upon event completion.
 * @property placeholders Placeholders for the event, keyed by name.
 * @property eventStartTimestamp The timestamp of when the event started.
 * @property eventEndTimeStamp The timestamp of when the event ended.
 * @property roktEventCallback Callback for various Rokt events.
 */
data class ExecuteStateBag(
    val viewName: String,
    val partnerAttributes: Map<String, String>,
    val callback: WeakReference<Rokt.RoktCallback>? = null,
    val placeholders: Map<String, WeakReference<Widget>>?,
    val eventStartTimestamp: Long = System.currentTimeMillis(),
    var eventEndTimeStamp: Long = 0,
    val roktEventCallback: Rokt.RoktEventCallback? = null
)
