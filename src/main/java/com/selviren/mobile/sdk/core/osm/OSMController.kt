/*
 * Drives placement loading for one OSM view. Construction prepares assets when an application
 * context is available, then sends an init analytics event. fetchPlacement clears the previous
 * placement and checks the OSM feature toggle in the loaded config file. It then validates the
 * host activity and client parameters in a fixed order and only then launches the fetch on the IO
 * context. Fetch results are handed back on the Main dispatcher, where the placement is stored and
 * exactly one of the caller's callbacks runs, followed by an analytics event. Callers must set
 * hostActivity and the required clientParams fields before calling fetchPlacement, otherwise only
 * onFailure is invoked.
 */
package com.selviren.mobile.sdk.core.osm

import android.app.Activity
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.osm.KlarnaOSMError
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.osm.OSMPayload
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createEvent
import com.selviren.mobile.sdk.core.di.sendEvent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.controller.OSMAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile
import com.selviren.mobile.sdk.core.io.osm.OSMConfigManager
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfig
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.RandomUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import debug.Font
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class OSMController(osmView: KlarnaOSMView) : RootComponent, CoroutineScope {

    /**
     * Last fetched placement config.
     */
    private var placementConfig: PlacementConfig? = null

    /**
     * Backed by the view passed to the constructor, held through WeakReferenceDelegate rather than
     * a plain field.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate(osmView)

    /**
     * The getter always yields null and the setter discards its argument, so no parent can ever be
     * attached to this component.
     */
    override var parentComponent: SdkComponent?
        get() = null
        set(value) {}

    /**
     * Weak reference to the activity hosting the view.
     */
    internal var hostActivity: Activity? by WeakReferenceDelegate()

    /**
     * Used to collect and send analytics information.
     */
    override val analyticsManager = AnalyticsManager(this, AnalyticLogger(this, RandomUtil.generateId().toString()))

    /**
     * Used to work with the main [ConfigFile] of the SDK.
     */
    override val configManager = ConfigManager.getInstance(parentComponent = this)

    /**
     * Used to fetch any type of asset.
     */
    override val networkManager = NetworkManager(parentComponent = this)

    /**
     * Used to manage and prepare assets before using them.
     */
    override val assetsController = OSMAssetsController(this)

    /**
     * Used to log informational messages for debugging purposes.
     */
    override val debugManager = Font()

    /**
     * Used to extract and hold options passed by native.
     */
    override val optionsController = OptionsController(Integration.OSM)

    /**
     * Used to take action before performing protected features on native layer.
     */
    override val permissionsController = PermissionsController(parentComponent = this)

    /**
     * Used to provide and manage experiments.
     */
    override val experimentsManager = ExperimentsManager(parentComponent = this)

    /**
     * Used to check if a native feature is supported.
     */
    override val apiFeaturesManager = ApiFeaturesManager(parentComponent = this)

    override val sandboxBrowserController: SandboxBrowserController = SandboxBrowserController(parentComponent = this)

    /**
     * Required to create new coroutines.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

    /**
     * Performs the placement fetch from clientParams; like the other managers it receives this
     * controller as its parent.
     */
    private val osmConfigManager: OSMConfigManager = OSMConfigManager(parentComponent = this)

    /**
     * Hold parameters of all rendering options.
     */
    internal val clientParams: OSMClientParams = OSMClientParams(
        clientId = null,
        placementKey = null,
        locale = "en-US",
        purchaseAmount = null,
        environment = OSMDefaultValues.ENVIRONMENT,
        region = OSMDefaultValues.REGION,
        theme = OSMDefaultValues.THEME
    )

    /**
     * Runs after every property initializer above, so assetsController, analyticsManager and the
     * other managers already exist here.
     */
    init {
        try {
            // takeIf passes only when the context's own applicationContext is non-null; a null
            // anywhere in this chain reaches the elvis, which throws so the catch below handles it
            // uniformly.
            KlarnaMobileSDKCommon.applicationContext().takeIf { it?.applicationContext != null }?.let {
                assetsController.prepareAssets()
            } ?: throw NullPointerException("Failed to retrieve application context")
        } catch (e: Throwable) {
            // Any failure, including a missing context, is only logged, so construction still
            // completes and the init event below is still sent.
            logError("Failed to initialize assets, error: ${e.message}", this)
        }

        sendEvent(this, Analytics.Event.OSM_CONTROLLER_INIT.createEvent())
    }

    /**
     * Prepare OSM configuration as [PlacementConfig] compatible object.
     *
     * @param onFailure callback to be called in case of an error.
     * @param onSuccess callback to be called and send fetched configuration.
     */
    fun fetchPlacement(onFailure: (KlarnaOSMError) -> Unit, onSuccess: (PlacementConfig) -> Unit) {
        // reset placementConfig
        placementConfig = null

        // check OSM is enabled or disabled
        val osmEnabled: Boolean = AssetManager.load<ConfigFile>(configManager)?.configuration?.featureToggles?.osm?.enabled
            ?: true
        // The elvis above treats a missing config file, configuration, toggle or flag as enabled,
        // so only an explicit false reaches this branch.
        if (!osmEnabled) {
            // The third argument is true only for this disabled error; every validation and fetch
            // error below passes false.
            onFailure(
                KlarnaOSMError(
                    "KlarnaOSMErrorDisabled",
                    "Klarna OSM rendering is disabled.",
                    true,
                    analyticsManager.analyticLogger.sessionId
                )
            )
            val event = Analytics.Event.OSM_RENDER_DISABLED.createEvent()
            event.addPayload(OSMPayload.create(clientParams))
            sendEvent(component = this, event)
            // Returning here skips validation and the fetch, leaving placementConfig null from the
            // reset above.
            return
        }

        // validate parameters
        val validationError = when {
            // Branches are tested top to bottom and the first match wins; for example, with no
            // host activity and no clientId set, only the missing-host error is reported.
            hostActivity == null ->
                KlarnaOSMError(
                    "KlarnaOSMErrorMissingHost",
                    "Host Activity was not set or found",
                    false,
                    analyticsManager.analyticLogger.sessionId
                )
            clientParams.clientId == null ->
                KlarnaOSMError(
                    "KlarnaOSMErrorMissingClientId",
                    "Client ID was not set",
                    false,
                    analyticsManager.analyticLogger.sessionId
                )
            clientParams.placementKey == null ->
                KlarnaOSMError(
                    "KlarnaOSMErrorMissingPlacementKey",
                    "Placement Key was not set",
                    false,
                    analyticsManager.analyticLogger.sessionId
                )
            clientParams.region == null ->
                KlarnaOSMError(
                    "KlarnaOSMErrorMissingRegion",
                    "Region was not set",
                    false,
                    analyticsManager.analyticLogger.sessionId
                )
            // A missing environment only logs a warning and yields null, so it never blocks the
            // fetch.
            clientParams.environment == null -> {
                logWarning(
                    this,
                    "You have not set the environment parameter for KlarnaOSMView. Using default value... ${KlarnaEnvironment.PRODUCTION.name}"
                )
                null
            }
            else -> null
        }
        // On any validation error the caller is notified first, then an analytics event carries
        // the same message; the fetch below is skipped.
        validationError?.run {
            onFailure(this)
            sendEvent(this@OSMController, AnalyticsEvent.create("osmInvalidClientParams", message))
        }

        // fetch placement config, bypass if parameters are invalid
        if (validationError == null) {
            // Launches with no dispatcher argument, so it runs on the IO context declared above;
            // both fetch callbacks switch to Main before touching state or calling the caller.
            launch {
                osmConfigManager.fetchPlacementConfig(
                    clientParams,
                    { placementConfig ->
                        this@OSMController.launch(Dispatchers.Main) {
                            // Assigned before checking content, so even a null or empty response
                            // replaces the reset value with the latest result.
                            this@OSMController.placementConfig = placementConfig
                            // A response whose content is null counts as a failure and is reported
                            // as an invalid placement config, not passed to onSuccess.
                            if (placementConfig?.content != null) {
                                onSuccess(placementConfig)
                                val event = Analytics.Event.OSM_RENDER_SUCCESS.createEvent()
                                event.addPayload(OSMPayload.create(clientParams))
                                sendEvent(this@OSMController, event)
                            } else {
                                onFailure(
                                    KlarnaOSMError(
                                        "KlarnaOSMErrorInvalidPlacementConfig",
                                        "Placement config is invalid.",
                                        false,
                                        analyticsManager.analyticLogger.sessionId
                                    )
                                )
                                sendEvent(
                                    component = this@OSMController,
                                    event = AnalyticsEvent.create(
                                        event = "osmFetchedInvalidPlacement",
                                        message = "Placement config is invalid."
                                    )
                                )
                            }
                        }
                    },
                    { error ->
                        this@OSMController.launch(Dispatchers.Main) {
                            // The error produced by the config manager is forwarded unchanged, and
                            // its message is reused for the analytics event.
                            onFailure(error)
                            val event = AnalyticsEvent.create("osmFailedToFetchPlacement", error.message)
                            sendEvent(this@OSMController, event)
                        }
                    }
                )
            }
        }
    }
}
