/*
 * Holds runtime state that several components share: the current activity, lifecycles waiting to
 * be collected, execute state bags keyed by id, event listeners and weak handles to closable
 * layouts. Listeners injected at construction are copied into a mutable map, so later adds and
 * removals leave the injected map untouched. Views are matched by substring, so a plain view name
 * reaches all of its time-stamped entries. Close handlers are held weakly, and closeOverlays
 * closes the live ones and then empties the list.
 */
package com.raltetia.roktsdk

import android.app.Activity

import androidx.lifecycle.Lifecycle

import com.raltetia.roktsdk.di.RoktEventListenerMap
import com.raltetia.roktsdk.ui.LayoutCloseHandler

import java.lang.ref.WeakReference

internal class ApplicationStateRepository(
    @RoktEventListenerMap
    private val roktEventListeners: Map<String, @JvmSuppressWildcards RoktEventListener>,
) {
    /**
     * The activity lifecycle observer sets this on each resume. It starts empty, so readers must
     * handle a null activity.
     */
    var currentActivity: WeakReference<Activity> = WeakReference(null)
    var tempLifecycleMap = mutableMapOf<String, Lifecycle>()
    private val executeStateBagMap = mutableMapOf<String, ExecuteStateBag>()
    private val layoutsCloseHandlers: MutableList<WeakReference<LayoutCloseHandler>> = mutableListOf()
    private val eventListeners: MutableMap<String, RoktEventListener> = mutableMapOf()

    init {
        eventListeners.putAll(roktEventListeners)
    }

    internal fun addEventListener(
        timeStampedViewName: String,
        listener: RoktEventListener,
    ) {
        eventListeners[timeStampedViewName] = listener
    }

    // The stored lifecycle is handed out once and then dropped from the map.
    internal fun getTempExecuteLifecycle(viewName: String): Lifecycle? {
        return tempLifecycleMap[viewName]?.also {
            tempLifecycleMap.remove(viewName)
        }
    }

    internal fun clearExecuteLifecycle(viewName: String?) {
        tempLifecycleMap.entries.removeIf { it.key.contains(viewName ?: "") }
    }

    internal fun getAllEventListener(viewName: String?): List<RoktEventListener> {
        // For example, keys "home-1" and "home-2" both contain "home", so both of their listeners
        // are returned.
        return eventListeners.filter { it.key.contains(viewName ?: "") }.values.map { it }
    }

    internal fun removeEventListeners(timeStampedViewName: String) {
        eventListeners.remove(timeStampedViewName)
    }

    internal fun addExecuteStateBag(
        id: String,
        viewName: String,
        attributes: Map<String, String>?,
        callbackRef: WeakReference<Rokt.RoktCallback>? = null,
        widgetReference: Map<String, WeakReference<Widget>>? = null,
        roktEventCallback: Rokt.RoktEventCallback? = null,
    ) {
        // Any bag already stored under the same id is replaced, and null attributes are stored as
        // an empty map.
        executeStateBagMap[id] =
            ExecuteStateBag(
                viewName = viewName,
                partnerAttributes = attributes ?: emptyMap(),
                callback = callbackRef,
                placeholders = widgetReference,
                roktEventCallback = roktEventCallback
            )
    }

    internal fun getExecuteStateBag(id: String): ExecuteStateBag? {
        return executeStateBagMap[id]
    }

    internal fun addClosableReference(layoutCloseHandler: LayoutCloseHandler) {
        layoutsCloseHandlers.add(WeakReference(layoutCloseHandler))
    }

    internal fun closeOverlays() {
        layoutsCloseHandlers.forEach {
            it.get()?.closeLayout()
        }
        layoutsCloseHandlers.clear()
    }

    internal fun removeClosableReference(layoutCloseHandler: LayoutCloseHandler) {
        // Matching compares the referent by equality, so only entries that still point at this
        // handler are removed.
        layoutsCloseHandlers.removeIf { it.get() == layoutCloseHandler }
    }
}
