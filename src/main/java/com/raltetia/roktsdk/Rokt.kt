/*
 * Forms the public facade of the SDK: every call is forwarded to the single
 * RoktInternalImplementation held here. The nested interfaces and enums define the callbacks,
 * unload reasons, environments and framework types that partners pass in or receive. events and
 * globalEvents return a stream from eventsFlow for one view name or for none.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.graphics.Typeface
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow

/**
 * The SDK's entry point: init, execute and the event streams, handed to one RoktInternalImplementation.
 */
object Rokt {
    /**
     * Created once together with the object, so every caller shares the same implementation and
     * its state.
     */
    internal val roktImplementation = RoktInternalImplementation()

    fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        fontPostScriptNames: Set<String> = emptySet(),
        fontFilePathMap: Map<String, String> = emptyMap(),
        callback: RoktInitCallback? = null,
    ) = roktImplementation.init(roktTagId, appVersion, activity, fontPostScriptNames, fontFilePathMap, callback)

    /**
     * Passes null for two of the implementation's parameters that this public overload does not
     * expose.
     */
    fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: RoktCallback? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        config: RoktConfig? = null,
    ) = roktImplementation.execute(viewName, attributes, callback, placeholders, null, fontTypefaces, null, config)

    /** The events of one view. */
    fun events(viewName: String): Flow<RoktEvent> = eventsFlow(viewName, false)

    /** The events of no view, InitComplete among them. */
    fun globalEvents(): Flow<RoktEvent> = eventsFlow("", true)

    /**
     * Prod, ProdDemo, Stage, Test and TestDcui are fixed targets; Custom carries its own URL.
     */
    fun setEnvironment(environment: Environment) = roktImplementation.setEnvironment(environment)

    fun setFrameworkType(frameworkType: SdkFrameworkType) = roktImplementation.setFrameworkType(frameworkType)

    /**
     * Reports what happens to one execute: loading, unloading with a reason, and when to show or
     * hide a loading indicator.
     */
    interface RoktCallback {
        fun onLoad()
        fun onUnload(reason: UnloadReasons)
        fun onShouldShowLoadingIndicator()
        fun onShouldHideLoadingIndicator()
    }

    fun interface RoktInitCallback {
        fun onInitComplete(success: Boolean)
    }

    fun interface RoktEventCallback {
        fun onEvent(eventType: RoktEventType, roktEventHandler: RoktEventHandler)
    }

    /**
     * Given together with FirstPositiveEngagement so the partner can send fulfillment attributes
     * back.
     */
    fun interface RoktEventHandler {
        fun setFulfillmentAttributes(attributes: Map<String, String>)
    }

    enum class RoktEventType { FirstPositiveEngagement }

    /**
     * Lists every reason an execute can report through onUnload.
     */
    enum class UnloadReasons {
        NO_OFFERS, FINISHED, TIMEOUT, NETWORK_ERROR, NO_WIDGET, INIT_FAILED, UNKNOWN_PLACEHOLDER, UNKNOWN, NO_PLACEMENTS_FOUND
    }

    sealed class Environment {
        object Prod : Environment()
        object ProdDemo : Environment()
        object Stage : Environment()
        object Test : Environment()
        object TestDcui : Environment()
        class Custom(val url: String) : Environment()
    }

    enum class SdkFrameworkType { Android, Cordova, Flutter, ReactNative }
}
