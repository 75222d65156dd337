// Stand-in (stubs/) for the placements SDK's legacy engine, which is not in the tree: it keeps what
// it is given; its execute has no layouts of its own, so the placement fails and it unloads with
// NO_OFFERS.
package com.raltetia.roktsdk

import android.content.Context
import java.lang.ref.WeakReference
import payment.PaymentModel

object RoktLegacy {
    var tagId: String? = null
        private set
    var environment: Environment = Environment.Prod
        private set
    var frameworkType: SdkFrameworkType = SdkFrameworkType.Android
        private set

    fun init(roktTagId: String, appVersion: String, context: Context) {
        tagId = roktTagId
    }

    fun execute(
        viewName: String?,
        attributes: Map<String, String>?,
        callback: RoktLegacyCallback,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        paymentModel: PaymentModel?,
    ) {
        callback.onPlacementFailure(null)
        callback.onUnload(UnloadReasons.NO_OFFERS)
    }

    fun setEnvironment(environment: Environment) {
        this.environment = environment
    }

    fun setFrameworkType(frameworkType: SdkFrameworkType) {
        this.frameworkType = frameworkType
    }

    interface RoktLegacyCallback {
        fun onShouldShowLoadingIndicator()
        fun onShouldHideLoadingIndicator()
        fun onLoad()
        fun onUnload(reason: UnloadReasons)
        fun onPlacementFailure(id: String?)
        fun onPlacementInteractive(id: String)
        fun onPlacementReady(id: String)
        fun onPlacementClosed(id: String)
        fun onPlacementCompleted(id: String)
        fun onOfferEngagement(id: String)
        fun onPositiveEngagement(id: String)
        fun onFirstPositiveEngagement(id: String, roktEventHandler: RoktLegacyEventHandler)
    }

    fun interface RoktLegacyEventHandler {
        fun setFulfillmentAttributes(attributes: Map<String, String>)
    }

    fun interface RoktLegacyEventCallback {
        fun onEvent(eventType: RoktLegacyEventType, roktEventHandler: RoktLegacyEventHandler)
    }

    enum class RoktLegacyEventType { FirstPositiveEngagement }

    enum class UnloadReasons {
        NO_OFFERS, FINISHED, TIMEOUT, NETWORK_ERROR, NO_WIDGET, INIT_FAILED, UNKNOWN_PLACEHOLDER, UNKNOWN, NO_PLACEMENTS_FOUND
    }

    sealed class Environment {
        object Prod : Environment()
        object ProdDemo : Environment()
        object Stage : Environment()
        object Test : Environment()
        class Custom(val url: String) : Environment()
    }

    enum class SdkFrameworkType { Android, Cordova, Flutter, ReactNative }
}
