/*
 * Builds a post-purchase component that creates a controller for the given Activity, passes it the
 * region, environment and optional resource endpoint, and stores the merchant callback. Failure to
 * build the controller, or a controller reporting the SDK as unavailable, is turned by sendError
 * into a fixed "SdkNotAvailable" error that goes both to the callback and to the component error
 * log. The public actions all run through perform, which checks the controller and then hands it
 * the action name and a parameter map. Success is routed to a matching callback method and failure
 * to onError.
 */
package com.selviren.mobile.sdk.api.postpurchase

import android.app.Activity
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.component.isSdkUnavailable
import com.selviren.mobile.sdk.api.component.logComponentError
import com.selviren.mobile.sdk.api.component.updateEnvironment
import com.selviren.mobile.sdk.api.component.updateRegion
import com.selviren.mobile.sdk.api.component.updateResourceEndpoint
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackInstancePayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.postpurchase.PostPurchaseSDKController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Entry point of the post-purchase SDK.
 *
 * @param activity Instance of the parent [Activity] which hosts the views.
 *
 * @param environment The [KlarnaEnvironment] to operate.
 *
 * @param region The [KlarnaRegion] to operate.
 *
 * @param callback An implementation of the [KlarnaPostPurchaseSDKCallback] interface to receive and process callbacks.
 *
 * @param resourceEndpoint (*Optional*) The [KlarnaResourceEndpoint] to fetch SDK resources.
 */
class KlarnaPostPurchaseSDK(
    activity: Activity,
    override val environment: KlarnaEnvironment,
    override val region: KlarnaRegion,
    callback: KlarnaPostPurchaseSDKCallback,
    resourceEndpoint: KlarnaResourceEndpoint? = null
) : KlarnaComponent {

    /**
     * Stays null when the PostPurchaseSDKController constructor throws in init; perform then turns
     * every action into an error instead of calling it.
     */
    private var controller: PostPurchaseSDKController? = null

    /**
     * Kept as ALTERNATIVE_1 unless a non-null resourceEndpoint argument is passed to the
     * constructor.
     */
    override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.ALTERNATIVE_1
    override val products: Set<KlarnaProduct> = KlarnaProduct.KLARNA_POST_PURCHASE.toSet()
    override val theme: KlarnaTheme =
        KlarnaTheme.LIGHT
    override val eventHandler: KlarnaEventHandler? = null

    private val callbackDelegate = WeakReferenceDelegate<KlarnaPostPurchaseSDKCallback>()
    /**
     * Read and written through callbackDelegate; every notification uses a safe call, so a null
     * callback silently drops the event.
     */
    internal var callback: KlarnaPostPurchaseSDKCallback? by callbackDelegate

    /**
     * Read from Logger on each access rather than stored, so a change to the global level shows
     * here at once.
     */
    override val loggingLevel: KlarnaLoggingLevel
        get() = Logger.loggingLevel

    override val returnURL: String? = null

    init {
        controller.updateEnvironment(environment)
        controller.updateRegion(region)
        // Inside init this name is the constructor parameter, which shadows the property, so the
        // property is only overwritten when the caller passed an endpoint.
        resourceEndpoint?.let {
            this.resourceEndpoint = it
            controller.updateResourceEndpoint(it)
        }
        try {
            // Configured as a local first and only stored in the field after all updates succeed,
            // so a throw partway leaves the field null.
            val controller = PostPurchaseSDKController(this, activity)
            controller.updateRegion(region)
            controller.updateEnvironment(environment)
            resourceEndpoint?.let { controller.updateResourceEndpoint(it) }
            this.controller = controller
        } catch (error: Throwable) {
            // The callback has not been assigned yet at this point, so this error reaches only
            // logComponentError; the setCallback branch below reports the missing controller to
            // the callback.
            sendError(
                component = null,
                instantiationSuccess = false,
                instantiationAction = "instantiate",
                controllerDescription = error.message
            )
        }
        // Set callback
        if (this.callback != callback) {
            this.callback = callback
        }

        // With a controller, an analytics event records the callback type before availability is
        // checked; without one, a setCallback error is sent.
        controller?.let {
            val builder = createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_SET)
            builder.addPayload(MerchantCallbackInstancePayload.create(KlarnaPostPurchaseSDKCallback::class.java))
            it.sendAnalyticsEvent(builder)
            if (it.isSdkUnavailable()) {
                sendError(
                    component = it,
                    instantiationSuccess = true,
                    instantiationAction = "setCallback",
                    controllerDescription = null
                )
            }
        } ?: run {
            sendError(
                component = null,
                instantiationSuccess = false,
                instantiationAction = "setCallback",
                controllerDescription = null
            )
        }
        if (controller.isSdkUnavailable()) {
            sendError(
                component = controller,
                instantiationSuccess = true,
                instantiationAction = "instantiate",
                controllerDescription = null
            )
        }
    }

    /**
     * The session id comes from the component's analytics session data and is null when no
     * component is given, for example when instantiation failed. The callback is notified before
     * logging.
     */
    fun sendError(
        component: SdkComponent?,
        instantiationSuccess: Boolean,
        instantiationAction: String,
        controllerDescription: String?
    ) {
        val sessionId = component?.analyticsManager?.sessionData?.sessionId
        val error = KlarnaPostPurchaseError(
            "SdkNotAvailable",
            "Klarna SDK is not available at this moment. Please try again later.",
            null,
            sessionId,
            true
        )
        callback?.onError(this, error)
        logComponentError(component, error, instantiationSuccess, instantiationAction, controllerDescription)
    }

    /** Initialises the SDK; the callback gets onInitialized, or onError. */
    fun initialize(locale: String, purchaseCountry: String, design: String? = null) =
        perform("initialize", mapOf("locale" to locale, "purchaseCountry" to purchaseCountry, "design" to design)) {
            // The success map is ignored here; only the callback notification matters.
            callback?.onInitialized(this)
        }

    /** Requests an authorisation; the callback gets onAuthorizeRequested, or onError. */
    fun authorizationRequest(
        clientId: String,
        scope: String,
        redirectUri: String,
        locale: String? = null,
        state: String? = null,
        loginHint: String? = null,
        responseType: String? = null
    ) = perform(
        "authorizationRequest",
        mapOf(
            "clientId" to clientId, "scope" to scope, "redirectUri" to redirectUri, "locale" to locale,
            "state" to state, "loginHint" to loginHint, "responseType" to responseType
        )
    ) {
        callback?.onAuthorizeRequested(this)
    }

    /** Renders an operation; the callback gets onRenderedOperation with its result, or onError. */
    fun renderOperation(operationToken: String, locale: String? = null, redirectUri: String? = null) =
        perform("renderOperation", mapOf("operationToken" to operationToken, "locale" to locale, "redirectUri" to redirectUri)) {
            // A missing or null renderResult entry gives null; a non-null value that is not a
            // String throws ClassCastException.
            callback?.onRenderedOperation(this, it["renderResult"] as String?)
        }

    /**
     * Copying the field into a local lets the null check smart-cast it. For example, with no
     * controller, renderOperation calls sendError(null, false, "renderOperation", null) and never
     * reaches the controller.
     */
    private fun perform(action: String, params: Map<String, String?>, onSuccess: (Map<String, Any?>) -> Unit) {
        val controller = controller
        if (controller == null || controller.isSdkUnavailable()) {
            sendError(controller, controller != null, action, null)
            return
        }
        controller.perform(action, params, onSuccess) { error -> callback?.onError(this, error) }
    }
}
