/*
 * Provides a view that shows an on-site messaging placement. Each setter only stores its value in
 * the controller's client parameters, and several component settings are read back from those same
 * parameters through getters. Rendering asks the controller for the placement, puts its content
 * into one TextView, attaches that view once and reports null, or the controller's error, to the
 * callback. Constructing the view also records the application context that the rest of the SDK
 * reads.
 */
package com.selviren.mobile.sdk.api.osm

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.osm.OSMController

class KlarnaOSMError(name: String, message: String, isFatal: Boolean, sessionId: String?) :
    KlarnaMobileSDKError(name, message, isFatal, sessionId)

/** Shows an on-site messaging placement: set its parameters, then [render] it. */
open class KlarnaOSMView(context: Context) : FrameLayout(context), KlarnaComponent {
    /**
     * Init blocks and property initializers run in source order, so the shared context is recorded
     * before the controller and the TextView below are created.
     */
    init {
        KlarnaMobileSDKCommon.setApplicationContext(context)
    }

    /**
     * Owns all placement settings in its clientParams; the overrides below read from it.
     */
    private val controller = OSMController(this)
    private val content = TextView(context)

    override val environment: KlarnaEnvironment? get() = controller.clientParams.environment
    override val region: KlarnaRegion? get() = controller.clientParams.region
    /**
     * These are fixed: this view has no resource endpoint, products, event handler or return
     * address of its own.
     */
    override val resourceEndpoint: KlarnaResourceEndpoint? = null
    override val products: Set<KlarnaProduct> = emptySet()
    override val theme: KlarnaTheme get() = controller.clientParams.theme
    override val eventHandler: KlarnaEventHandler? = null
    /**
     * Comes from the process-wide Logger, not from this view.
     */
    override val loggingLevel: KlarnaLoggingLevel get() = Logger.loggingLevel
    override val returnURL: String? = null

    fun setClientId(clientId: String?) {
        controller.clientParams.clientId = clientId
    }

    fun setPlacementKey(placementKey: String?) {
        controller.clientParams.placementKey = placementKey
    }

    fun setLocale(locale: String) {
        controller.clientParams.locale = locale
    }

    fun setPurchaseAmount(purchaseAmount: Long?) {
        controller.clientParams.purchaseAmount = purchaseAmount
    }

    fun setEnvironment(environment: KlarnaEnvironment?) {
        controller.clientParams.environment = environment
    }

    fun setRegion(region: KlarnaRegion?) {
        controller.clientParams.region = region
    }

    fun setTheme(theme: KlarnaTheme) {
        controller.clientParams.theme = theme
    }

    /**
     * Kept on the controller; the view holds no reference to the activity.
     */
    fun setHostActivity(activity: Activity?) {
        controller.hostActivity = activity
    }

    /** Fetches the placement and shows its content; the callback gets null, or the error. */
    fun render(callback: (KlarnaMobileSDKError?) -> Unit) {
        // The first lambda forwards the controller's error unchanged; the trailing lambda runs
        // with the fetched placement.
        controller.fetchPlacement({ error -> callback(error) }) { placement ->
            content.text = placement.content
            // On a second render the TextView already has this view as parent, so it is not added
            // again, which would throw because a child may have only one parent.
            if (content.parent == null) addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            callback(null)
        }
    }
}
