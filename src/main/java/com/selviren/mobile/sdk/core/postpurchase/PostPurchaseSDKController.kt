/*
 * Builds the post-purchase component tree and runs its server operations in a coroutine scope on
 * the IO dispatcher. Construction sets the application context, starts asset preparation and sends
 * an init analytics event. Each perform call makes sure the configuration and the post-purchase
 * wrapper are loaded or fetched, then posts the parameters as JSON to the action's endpoint. The
 * answer is turned into either a result map or an error, and the matching callback runs on the
 * main dispatcher.
 */
package com.selviren.mobile.sdk.core.postpurchase

import android.app.Activity
import com.google.gson.Gson
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseError
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseSDK
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.payload.postpurchase.PostPurchaseControllerInitPayload
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createEvent
import com.selviren.mobile.sdk.core.di.sendEvent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.controller.PostPurchaseAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.common.NetworkErrorResponse
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.RandomUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import debug.Font
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Root of the post-purchase component tree. Each operation needs the configuration and the
 * post-purchase wrapper (fetched when not stored), then goes to the SDK's servers; its result
 * comes back on the main thread.
 */
internal class PostPurchaseSDKController(sdk: KlarnaPostPurchaseSDK, activity: Activity) : RootComponent, CoroutineScope {
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate(sdk)
    /**
     * This is the root, so it has no parent: reads give null and writes are ignored.
     */
    override var parentComponent: SdkComponent?
        get() = null
        set(value) {}
    /**
     * Each controller gets a new random session id, which the errors from perform carry.
     */
    override val analyticsManager = AnalyticsManager(this, AnalyticLogger(this, RandomUtil.generateId().toString()))
    override val configManager = ConfigManager.getInstance(parentComponent = this)
    override val networkManager = NetworkManager(parentComponent = this)
    override val assetsController = PostPurchaseAssetsController(this)
    override val debugManager = Font()
    override val optionsController = OptionsController(Integration.POST_PURCHASE)
    override val permissionsController = PermissionsController(parentComponent = this)
    override val experimentsManager = ExperimentsManager(parentComponent = this)
    override val apiFeaturesManager = ApiFeaturesManager(parentComponent = this)
    override val sandboxBrowserController = SandboxBrowserController(parentComponent = this)
    /**
     * Blocking requests run on the IO dispatcher, and every operation launched here is a child of
     * this one Job.
     */
    override val coroutineContext = Dispatchers.IO + Job()

    /**
     * Runs after all the properties above are set, because Kotlin initializes them in declaration
     * order. The init event carries the SDK's environment, region and resource endpoint.
     */
    init {
        KlarnaMobileSDKCommon.setApplicationContext(activity)
        assetsController.prepareAssets()
        val event = Analytics.Event.POSTPURCHASE_CONTROLLER_INIT.createEvent()
        event.addPayload(PostPurchaseControllerInitPayload(sdk.environment, sdk.region, sdk.resourceEndpoint))
        sendEvent(this, event)
    }

    /** Runs an operation; [onSuccess] gets the server's result, [onFailure] the error. */
    fun perform(
        action: String,
        params: Map<String, String?>,
        onSuccess: (Map<String, Any?>) -> Unit,
        onFailure: (KlarnaPostPurchaseError) -> Unit
    ) {
        // Returns at once; the work continues on the IO dispatcher.
        launch {
            val sessionId = analyticsManager.analyticLogger.sessionId
            val gson = Gson()
            // outcome holds either the parsed map or an error, and the type check at the end picks
            // the callback.
            val outcome: Any = try {
                // A stored configuration is used first and fetched only when load gives null. If
                // the fetch also gives null, the check throws, and the catch turns that into an
                // SdkNotAvailable error.
                checkNotNull(AssetManager.load(configManager) ?: configManager.fetch()) { "The configuration is not available" }
                val wrapperManager = assetsController.postPurchaseWrapperManager
                checkNotNull(AssetManager.load(wrapperManager) ?: wrapperManager.fetch()) { "The post-purchase wrapper is not available" }
                // Always a POST, since the parameters' JSON is passed as the body.
                val response = networkManager.request("${KlarnaMobileSDKCommon.baseUrl()}/postpurchase/$action", gson.toJson(params))
                if (response.isSuccessful) {
                    // Gson reads JSON numbers into this untyped map as Double, so 3 comes back as
                    // 3.0.
                    gson.fromJson<Map<String, Any?>>(response.body, Map::class.java)
                } else {
                    val message = response.body?.let { gson.fromJson(it, NetworkErrorResponse::class.java)?.getErrorMessage() }
                    // Example: a 500 with no usable message gives code "500" and message "HTTP
                    // 500". The last flag is false here, while the catch below passes true.
                    KlarnaPostPurchaseError("OperationFailed", message ?: "HTTP ${response.code}", response.code.toString(), sessionId, false)
                }
            } catch (e: Exception) {
                // Covers missing assets, connection failures and parse errors alike, with a null
                // code.
                KlarnaPostPurchaseError("SdkNotAvailable", e.message ?: e.toString(), null, sessionId, true)
            }
            // Only the delivery switches to the main thread; the network work above stays on IO.
            withContext(Dispatchers.Main) {
                // The cast is unchecked: any outcome that is not an error is handed over as the
                // result map.
                @Suppress("UNCHECKED_CAST")
                if (outcome is KlarnaPostPurchaseError) onFailure(outcome) else onSuccess(outcome as Map<String, Any?>)
            }
        }
    }
}
