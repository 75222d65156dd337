/*
 * Coordinates SDK start-up, placement execution and event delivery, and hands work to the legacy
 * SDK where needed. init builds the dependency component in initializeAppProvider, which fills the
 * lateinit collaborators on this object. It then launches an init job whose completion reports
 * success to the init listeners and the init callback. execute waits for that job while it is
 * still running, then records an execute state bag and loads the placement's layout. Each returned
 * plugin goes to handlePlugins, which starts an overlay or bottom sheet activity or attaches to an
 * embedded placeholder; a layout load error falls back to legacy execution. Listeners registered
 * before init succeeds wait in eventListeners, a map that is also handed to the component factory.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.net.Uri
import androidx.lifecycle.Lifecycle
import coil.ImageLoader
import coil.decode.SvgDecoder
import app.cache.keys.ResourceUriKeyer
import config.RoktSdkConfig
import com.raltetia.roktsdk.di.application.AppProvider
import com.raltetia.roktsdk.di.application.DaggerApplicationComponent
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity
import diagnostic.DiagnosticErrorType
import de.DiagnosticRepository
import de.EventRepository
import de.LayoutRepository
import de.TimingsRepository
import experience.ExperienceResponse
import infra.InfraModule
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkModule
import network.model.BottomSheetNode as BottomSheetLayout
import network.model.Overlay as OverlayLayout
import payment.PaymentModel
import plugin.model.PluginModel
import schema.parseLayoutSchema
import settings.AppConfig
import settings.ColorMode
import settings.PartnerAppConfigMode

/**
 * Most collaborators are lateinit and are expected to be set by component.inject(this) during
 * init; touching one before init throws UninitializedPropertyAccessException, which is why the
 * entry points check isInitCalled first.
 */
@Suppress("TooManyFunctions")
internal class RoktInternalImplementation {
    /**
     * Its state decides isSdkInitialised, and its status decides whether the legacy SDK is
     * initialised as well.
     */
    internal lateinit var roktSdkConfig: RoktSdkConfig
    /**
     * Only initializeAppProvider assigns this, after injection, so its being initialised is one
     * half of the isInitCalled check.
     */
    lateinit var appProvider: AppProvider
        private set
    internal lateinit var activityLifeCycleObserver: ActivityLifeCycleObserver
    internal lateinit var deviceConfigurationProvider: DeviceConfigurationProvider
    internal lateinit var applicationStateRepository: ApplicationStateRepository
    internal lateinit var roktLayoutRepository: LayoutRepository
    internal lateinit var roktEventRepository: EventRepository
    internal lateinit var roktDiagnosticRepository: DiagnosticRepository
    internal lateinit var timingsRepository: TimingsRepository
    internal lateinit var initRequestHandler: InitRequestHandler
    /**
     * Both the init job and every execute coroutine are launched in this scope.
     */
    internal lateinit var roktCoroutineApplicationScope: CoroutineScope
    internal lateinit var mainDispatcher: CoroutineDispatcher
    internal lateinit var ioDispatcher: CoroutineDispatcher
    /**
     * Holds a strong reference to every legacy callback passed to the legacy execute; nothing in
     * this class removes entries, so the list grows by one per legacy execution.
     */
    private val legacyCallbacks = mutableListOf<RoktLegacy.RoktLegacyCallback>()

    /**
     * Keyed by view name, it holds listeners registered before init succeeded. Init completion
     * notifies keys starting with DEFAULT_ROKT_INIT_EVENT, and execute failures notify keys
     * starting with the view name.
     */
    private var eventListeners = mutableMapOf<String, RoktEventListener>()
    /**
     * Stays null until init; execute joins it only while it is active.
     */
    private var initJob: Job? = null
    /**
     * Read when the network module is built, so changes after init do not reach the base URL or
     * the header.
     */
    private var environment: Rokt.Environment? = null
    private var frameworkType: Rokt.SdkFrameworkType = Rokt.SdkFrameworkType.Android

    /**
     * Built lazily from appProvider.context, so the first access must come after init or it
     * throws.
     */
    internal val imageLoader: ImageLoader by lazy {
        val context = appProvider.context
        ImageLoader.Builder(context)
            .build()
            .newBuilder()
            .components {
                // Adds SVG decoding to the loader's decoders.
                add(SvgDecoder.Factory())
                // Registers the keyer for Uri data, so memory-cache keys for Uri requests come
                // from it.
                add(ResourceUriKeyer(), Uri::class.java)
            }
            .build()
    }

    /**
     * The && short-circuits, so roktSdkConfig.state is never read while the field is still unset.
     */
    internal fun isSdkInitialised(): Boolean =
        isInitCalled() && roktSdkConfig.state == State.SUCCEEDED

    /**
     * Checks the lateinit fields by reflection instead of reading them, so it is safe to call at
     * any time.
     */
    internal fun isInitCalled(): Boolean = ::appProvider.isInitialized && ::roktSdkConfig.isInitialized

    internal fun getEnvironment(): Rokt.Environment? = environment

    /**
     * Stores the choice for the URL and header lookups and mirrors it to the legacy SDK. It must
     * run before init to affect the network module.
     */
    internal fun setEnvironment(environment: Rokt.Environment) {
        this.environment = environment
        RoktLegacy.setEnvironment(
            when (environment) {
                is Rokt.Environment.Custom -> RoktLegacy.Environment.Custom(environment.url)
                Rokt.Environment.Prod -> RoktLegacy.Environment.Prod
                Rokt.Environment.ProdDemo -> RoktLegacy.Environment.ProdDemo
                Rokt.Environment.Stage -> RoktLegacy.Environment.Stage
                Rokt.Environment.Test -> RoktLegacy.Environment.Test
                // TestDcui has no legacy counterpart and is sent to the legacy SDK as Test.
                Rokt.Environment.TestDcui -> RoktLegacy.Environment.Test
            },
        )
    }

    /**
     * The stored type becomes the AppConfig framework string inside init, so it only counts when
     * set before init.
     */
    fun setFrameworkType(frameworkType: Rokt.SdkFrameworkType) {
        this.frameworkType = frameworkType
        RoktLegacy.setFrameworkType(
            when (frameworkType) {
                Rokt.SdkFrameworkType.Android -> RoktLegacy.SdkFrameworkType.Android
                Rokt.SdkFrameworkType.Cordova -> RoktLegacy.SdkFrameworkType.Cordova
                Rokt.SdkFrameworkType.Flutter -> RoktLegacy.SdkFrameworkType.Flutter
                Rokt.SdkFrameworkType.ReactNative -> RoktLegacy.SdkFrameworkType.ReactNative
            },
        )
    }

    /**
     * After successful init the listener goes straight to the repository, along with its lifecycle
     * if one is given. Before that it is kept in eventListeners, where the lifecycle is dropped
     * and a second listener with the same key replaces the first.
     */
    internal fun registerRoktEventListener(
        roktEventListener: RoktEventListener,
        timeStampedViewName: String,
        lifecycle: Lifecycle? = null,
    ) {
        if (isSdkInitialised()) {
            applicationStateRepository.addEventListener(timeStampedViewName, roktEventListener)
            lifecycle?.let { applicationStateRepository.tempLifecycleMap[timeStampedViewName] = it }
        } else {
            eventListeners[timeStampedViewName] = roktEventListener
        }
    }

    /**
     * The local map entry is removed in every case, so a listener registered before init cannot
     * linger there after the repository copy is removed.
     */
    internal fun unregisterRoktEventListener(timeStampedViewName: String) {
        if (isSdkInitialised()) {
            applicationStateRepository.removeEventListeners(timeStampedViewName)
        }
        eventListeners.remove(timeStampedViewName)
    }

    /**
     * Runs on the main dispatcher. It first registers a listener under the placement name that
     * turns FirstPositiveEngagement into the partner's event callback, then starts the legacy
     * execution.
     */
    private suspend fun legacyExecute2Step(
        placementName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback?,
        legacyEmbeddedViews: Map<String, WeakReference<WidgetLegacy>>?,
        roktEventCallback: Rokt.RoktEventCallback?,
        paymentModel: PaymentModel?,
    ) {
        withContext(mainDispatcher) {
            roktEventCallback?.let { eventCallback ->
                registerRoktEventListener(
                    object : RoktEventListener {
                        override fun onEvent(roktEvent: RoktEvent) {
                            // The event callback takes the first positive engagement, with its handler.
                            if (roktEvent is RoktEvent.FirstPositiveEngagement) {
                                // The partner's handler lambda passes its attributes back through
                                // the event's fulfillmentAttributes.
                                eventCallback.onEvent(Rokt.RoktEventType.FirstPositiveEngagement) {
                                    roktEvent.fulfillmentAttributes.sendAttributes(it)
                                }
                            }
                        }
                    },
                    placementName,
                )
            }
            legacyExecute(placementName, attributes, callback, legacyEmbeddedViews, paymentModel)
        }
    }

    /**
     * Uses the converted partner callback when one is given, otherwise the listener-forwarding
     * default. Whichever is used is added to legacyCallbacks before it is handed to the legacy
     * execute.
     */
    private fun legacyExecute(
        identifier: String?,
        attributes: Map<String, String>?,
        roktCallback: Rokt.RoktCallback?,
        legacyEmbeddedViews: Map<String, WeakReference<WidgetLegacy>>?,
        paymentModel: PaymentModel?,
    ) {
        RoktLegacy.execute(
            identifier,
            attributes,
            roktCallback?.let {
                convertToLegacyCallback(it, identifier).also { legacyCallback ->
                    legacyCallbacks.add(legacyCallback)
                }
            } ?: getDefaultLegacyCallback(identifier).also { legacyCallback ->
                legacyCallbacks.add(legacyCallback)
            },
            legacyEmbeddedViews,
            paymentModel,
        )
    }

    /**
     * Splits one legacy callback in two. Loading, load and unload calls go to the partner
     * callback, and every placement and engagement call goes through a default callback to the
     * listeners registered under viewName.
     */
    private fun convertToLegacyCallback(
        callback: Rokt.RoktCallback,
        viewName: String?,
    ): RoktLegacy.RoktLegacyCallback = object : RoktLegacy.RoktLegacyCallback {
        // Placement events go to the registered listeners, loading and unload go to the partner callback
        private val eventForwarder = getDefaultLegacyCallback(viewName)

        override fun onShouldShowLoadingIndicator() {
            callback.onShouldShowLoadingIndicator()
        }

        override fun onShouldHideLoadingIndicator() {
            callback.onShouldHideLoadingIndicator()
        }

        override fun onLoad() {
            callback.onLoad()
        }

        override fun onUnload(reason: RoktLegacy.UnloadReasons) {
            // Maps the reason by enum name, so each legacy reason needs a same-named
            // Rokt.UnloadReasons constant or valueOf throws IllegalArgumentException.
            callback.onUnload(Rokt.UnloadReasons.valueOf(reason.name))
        }

        override fun onPlacementFailure(id: String?) {
            eventForwarder.onPlacementFailure(id)
        }

        override fun onPlacementInteractive(id: String) {
            eventForwarder.onPlacementInteractive(id)
        }

        override fun onPlacementReady(id: String) {
            eventForwarder.onPlacementReady(id)
        }

        override fun onPlacementClosed(id: String) {
            eventForwarder.onPlacementClosed(id)
        }

        override fun onPlacementCompleted(id: String) {
            eventForwarder.onPlacementCompleted(id)
        }

        override fun onOfferEngagement(id: String) {
            eventForwarder.onOfferEngagement(id)
        }

        override fun onPositiveEngagement(id: String) {
            eventForwarder.onPositiveEngagement(id)
        }

        override fun onFirstPositiveEngagement(
            id: String,
            roktEventHandler: RoktLegacy.RoktLegacyEventHandler,
        ) {
            eventForwarder.onFirstPositiveEngagement(id, roktEventHandler)
        }
    }

    /**
     * Each method looks up the listeners for viewName at call time, so a listener registered after
     * execution starts still receives later events.
     */
    @Suppress("LongMethod")
    private fun getDefaultLegacyCallback(viewName: String?) = object : RoktLegacy.RoktLegacyCallback {
        override fun onShouldShowLoadingIndicator() {
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(RoktEvent.ShowLoadingIndicator)
            }
        }

        override fun onShouldHideLoadingIndicator() {
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(RoktEvent.HideLoadingIndicator)
            }
        }

        // Load and unload have no listener event here and are dropped.
        override fun onLoad() {
        }

        override fun onUnload(reason: RoktLegacy.UnloadReasons) {
        }

        override fun onPlacementFailure(id: String?) {
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(RoktEvent.PlacementFailure(id))
            }
        }

        override fun onPlacementInteractive(id: String) {
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(RoktEvent.PlacementInteractive(id))
            }
        }

        override fun onPlacementReady(id: String) {
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(RoktEvent.PlacementReady(id))
            }
        }

        override fun onPlacementClosed(id: String) {
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(RoktEvent.PlacementClosed(id))
            }
        }

        override fun onPlacementCompleted(id: String) {
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(RoktEvent.PlacementCompleted(id))
            }
        }

        override fun onOfferEngagement(id: String) {
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(RoktEvent.OfferEngagement(id))
            }
        }

        override fun onPositiveEngagement(id: String) {
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(RoktEvent.PositiveEngagement(id))
            }
        }

        override fun onFirstPositiveEngagement(
            id: String,
            roktEventHandler: RoktLegacy.RoktLegacyEventHandler,
        ) {
            // Wraps the legacy handler so new-API listeners can send fulfilment attributes back
            // through it.
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(
                    RoktEvent.FirstPositiveEngagement(
                        id,
                        DefaultLegacyFulfillmentAttributes(roktEventHandler),
                    ),
                )
            }
        }
    }

    /**
     * True only when init succeeded and the repository still holds a bag for this id; execute uses
     * the launch time in milliseconds as the id.
     */
    internal fun isExecuteSuccess(executeId: String): Boolean =
        isSdkInitialised() && applicationStateRepository.getExecuteStateBag(executeId) != null

    /**
     * Builds the component first, then collects the init request flow on the main dispatcher. The
     * completion handler runs whether the job finishes, fails or is cancelled.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        fontPostScriptNames: Set<String> = emptySet(),
        fontFilePathMap: Map<String, String> = emptyMap(),
        callback: Rokt.RoktInitCallback? = null,
    ) {
        val packageName = application.packageName
        val frameworkTypeString = getFrameworkTypeString(frameworkType)

        initializeAppProvider(
            application,
            AppConfig(packageName, appVersion, roktTagId, frameworkTypeString),
            fontFilePathMap,
        )

        timingsRepository.setInitStartTime()
        initJob = roktCoroutineApplicationScope.launch(mainDispatcher) {
            // The status check runs once for each emission, so the legacy init runs for every
            // emitted value whose status is false.
            initRequestHandler.init(fontPostScriptNames, fontFilePathMap).collect {
                // The new SDK is off for this tag when the init answer's status is false: the
                // legacy SDK takes over.
                if (!roktSdkConfig.status) {
                    RoktLegacy.init(roktTagId, appVersion, application)
                }
            }
        }
        initJob?.invokeOnCompletion { exception ->
            timingsRepository.setInitEndTime()
            // A cancelled or failed init job passes a non-null exception, so success also needs
            // the job to finish cleanly, not just the state to read SUCCEEDED.
            val success = isSdkInitialised() && (exception == null)
            // Only listeners still in the local map are reached, meaning those registered before
            // init succeeded under a key with this prefix.
            eventListeners.filterKeys { it.startsWith("DEFAULT_ROKT_INIT_EVENT") }
                .forEach { (_, value) ->
                    value.onEvent(RoktEvent.InitComplete(success))
                }
            callback?.onInitComplete(success)
        }
    }

    /**
     * Same as the Application overload, but it also stores the activity that execute needs before
     * it can show anything.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        fontPostScriptNames: Set<String> = emptySet(),
        fontFilePathMap: Map<String, String> = emptyMap(),
        callback: Rokt.RoktInitCallback? = null,
    ) {
        val application = activity.application
        val packageName = activity.application.packageName
        val frameworkTypeString = getFrameworkTypeString(frameworkType)

        initializeAppProvider(
            application,
            AppConfig(packageName, appVersion, roktTagId, frameworkTypeString),
            fontFilePathMap,
        )

        timingsRepository.setInitStartTime()
        initJob = roktCoroutineApplicationScope.launch(mainDispatcher) {
            initRequestHandler.init(fontPostScriptNames, fontFilePathMap).collect {
                // The new SDK is off for this tag when the init answer's status is false: the
                // legacy SDK takes over.
                if (!roktSdkConfig.status) {
                    // The legacy SDK is initialised with the activity here, not the application.
                    RoktLegacy.init(roktTagId, appVersion, activity)
                }
            }
        }
        initJob?.invokeOnCompletion { exception ->
            timingsRepository.setInitEndTime()
            val success = isSdkInitialised() && (exception == null)
            eventListeners.filterKeys { it.startsWith("DEFAULT_ROKT_INIT_EVENT") }
                .forEach { (_, value) ->
                    value.onEvent(RoktEvent.InitComplete(success))
                }
            callback?.onInitComplete(success)
        }
        // Held weakly, so it does not keep the activity alive; once it is cleared, execute takes
        // the INIT_FAILED path.
        applicationStateRepository.currentActivity = WeakReference(activity)
    }

    /**
     * The network module reads the base URL and header from the environment now, and the component
     * receives the shared eventListeners map.
     */
    private fun initializeAppProvider(
        application: Application,
        config: AppConfig,
        fontFilePathMap: Map<String, String>,
    ) {
        val infraModule = InfraModule(application, fontFilePathMap)
        val builder = DaggerApplicationComponent.factory()
        val networkModule = NetworkModule(
            infraModule,
            config,
            getApiBaseUrl(),
            getTestEnvironmentHeader(),
        )
        val component = builder.create(infraModule, networkModule, eventListeners)
        component.inject(this)
        appProvider = component
        // Stopping before starting means a repeated init restarts observation instead of calling
        // start twice in a row.
        activityLifeCycleObserver.stopObserving(application)
        activityLifeCycleObserver.startObserving(application)
    }

    // Every environment except TestDcui asks for placements; no environment asks for layouts
    private fun getTestEnvironmentHeader(): String =
        environment?.takeIf { it != Rokt.Environment.TestDcui }?.let { "placements" } ?: "layouts"

    /**
     * This string becomes the framework field of AppConfig.
     */
    private fun getFrameworkTypeString(frameworkType: Rokt.SdkFrameworkType): String = when (frameworkType) {
        Rokt.SdkFrameworkType.Android -> "android"
        Rokt.SdkFrameworkType.Cordova -> "cordova"
        Rokt.SdkFrameworkType.Flutter -> "flutter"
        Rokt.SdkFrameworkType.ReactNative -> "reactNative"
    }

    /**
     * An unset environment uses the same base URL as Prod, and Custom passes its url through
     * unchanged.
     */
    private fun getApiBaseUrl(): String = when (val environment = this.environment) {
        is Rokt.Environment.Custom -> environment.url
        Rokt.Environment.Prod,
        null,
        -> "https://mobile-api.sdkvendor.example"

        Rokt.Environment.ProdDemo -> "https://mobile-api-demo.sdkvendor.example"
        Rokt.Environment.Stage -> "https://mobile-api.stage.sdkvendor.example"
        Rokt.Environment.Test, Rokt.Environment.TestDcui -> ""
    }

    /**
     * Calls addView(true) on each widget that is still reachable and maps its key to the inner
     * legacy widget; cleared references are skipped. A null receiver or no live widgets gives null
     * instead of an empty map.
     */
    private fun Map<String, WeakReference<Widget>>?.transformWidgets(): Map<String, WeakReference<WidgetLegacy>>? {
        val legacyWidgets = mutableMapOf<String, WeakReference<WidgetLegacy>>()
        this?.entries?.forEach { entry ->
            entry.value.get()?.let { widget ->
                widget.addView(true)
                legacyWidgets[entry.key] = WeakReference(widget.widget)
            }
        }
        return legacyWidgets.ifEmpty { null }
    }

    /**
     * Marks the request and selection end together and records the page identifiers, each null
     * when the response or its page is missing.
     */
    private fun captureEventTimeStamps(experience: ExperienceResponse?) {
        timingsRepository.setExperiencesRequestEndTime()
        timingsRepository.setSelectionEndTime()
        timingsRepository.setPageProperties(
            experience?.sessionId,
            experience?.pageInstanceGuid,
            experience?.page?.pageId,
        )
    }

    /**
     * Without a prior init call it only fails the placement locally. Otherwise it resets the
     * timings and runs the rest in a coroutine that waits for init, checks for an activity, then
     * loads the layout.
     */
    internal fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        eventCallback: Rokt.RoktEventCallback? = null,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        timeStampedViewName: String? = null,
        config: RoktConfig? = null,
    ) {
        // Held weakly so the coroutine does not keep the partner callback alive; each later call
        // is skipped once it has been collected.
        val callbackReference = callback?.let { WeakReference(callback) }

        if (isInitCalled()) {
            timingsRepository.clearTimings()
            timingsRepository.setSelectionStartTime()

            roktCoroutineApplicationScope.launch(mainDispatcher) {
                val scope = this
                if (!isSdkInitialised()) {
                    // Joining suspends until init completes. A failed or cancelled init leaves the
                    // state below SUCCEEDED, so the check below takes the failure branch.
                    if (initJob != null && initJob!!.isActive) {
                        initJob?.join()
                    }
                }
                if (isSdkInitialised() && applicationStateRepository.currentActivity.get() != null) {
                    // The id is the current time in milliseconds as a decimal string; it keys the
                    // state bag and is passed to every screen started for this execution.
                    val executeId = System.currentTimeMillis().toString()
                    applicationStateRepository.addExecuteStateBag(
                        executeId,
                        viewName,
                        attributes ?: emptyMap(),
                        callbackReference,
                        placeholders,
                        eventCallback,
                    )
                    // With no config or no colour mode this stays null, and getColorMode receives
                    // null.
                    val partnerAppConfigMode = config?.colorMode?.let { colorMode ->
                        PartnerAppConfigMode(
                            when (colorMode) {
                                RoktConfig.ColorMode.LIGHT -> ColorMode.LIGHT
                                RoktConfig.ColorMode.DARK -> ColorMode.DARK
                                RoktConfig.ColorMode.SYSTEM -> ColorMode.SYSTEM
                            },
                        )
                    }

                    roktLayoutRepository.getLayoutForPlacement(
                        viewName,
                        attributes,
                        deviceConfigurationProvider.getColorMode(partnerAppConfigMode?.colorMode),
                    )
                        .catch {
                            // Falls back to the legacy placement flow when the layout cannot be loaded
                            scope.launch { sendTimings() }
                            // Uses the timestamped name when one is given, so the default legacy
                            // callback looks up listeners under that key. No embedded views or
                            // payment model are passed.
                            legacyExecute(timeStampedViewName ?: viewName, attributes, callback, null, null)
                        }
                        .onStart {
                            // onStart runs before the layout request is made, so the indicator is
                            // shown first.
                            callbackReference?.get()?.onShouldShowLoadingIndicator()
                            applicationStateRepository.getAllEventListener(viewName).forEach {
                                it.onEvent(RoktEvent.ShowLoadingIndicator)
                            }
                        }
                        .collect { experience ->
                            captureEventTimeStamps(experience)
                            // The loading indicator is hidden for every response, as the view model's
                            // result handler (LayoutResultHandler) does.
                            callbackReference?.get()?.onShouldHideLoadingIndicator()
                            applicationStateRepository.getAllEventListener(viewName).forEach {
                                it.onEvent(RoktEvent.HideLoadingIndicator)
                            }
                            // PartnerDataInfo carries both the plain and the timestamped view
                            // name, and plugins are handled only after the timings are captured.
                            handlePlugins(
                                viewName,
                                experience.plugins,
                                experience.sessionId,
                                executeId,
                                PartnerDataInfo(
                                    viewName,
                                    timeStampedViewName ?: viewName,
                                    partnerAppConfigMode,
                                    fontTypefaces,
                                    executeId,
                                    attributes,
                                ),
                                placeholders,
                                callbackReference,
                            )
                        }
                } else {
                    // Init finished without success, or no activity is available, so selection
                    // ends here.
                    timingsRepository.setSelectionEndTime()
                    launch { sendTimings() }
                    callbackReference?.get()?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
                    // This is a prefix match: a listener key "home" matches a viewName of "home",
                    // and "home1" would match it too.
                    eventListeners.filterKeys { it.startsWith(viewName) }
                        .forEach { (_, value) ->
                            value.onEvent(RoktEvent.PlacementFailure())
                        }
                    // Reports the config's current state name so diagnostics show why execution
                    // was refused.
                    roktDiagnosticRepository.sendDiagnostics(
                        DiagnosticErrorType.NOT_INITIALIZED,
                        roktSdkConfig.state.name,
                        DiagnosticSeverity.INFO,
                    )
                }
            }
        } else {
            // No timings or diagnostics are sent on this path, because the repositories that
            // handle them do not exist before init.
            callbackReference?.get()?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
            eventListeners.filterKeys { it.startsWith(viewName) }
                .forEach { (_, value) ->
                    value.onEvent(RoktEvent.PlacementFailure())
                }
        }
    }

    @Suppress("LongMethod")
    private suspend fun handlePlugins(
        viewName: String,
        plugins: List<PluginModel>,
        sessionId: String,
        executeId: String,
        partnerDataInfo: PartnerDataInfo,
        placeholders: Map<String, WeakReference<Widget>>?,
        callbackReference: WeakReference<Rokt.RoktCallback>? = null,
    ) {
        // An empty list unloads with NO_WIDGET and fails the placement; the loop below then does
        // nothing.
        if (plugins.isEmpty()) {
            sendTimings()
            callbackReference?.get()?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(RoktEvent.PlacementFailure())
            }
        }
        // Each plugin logs a SignalResponse event before its layout is parsed, including plugins
        // that later fail.
        plugins.forEach { plugin ->
            roktEventRepository.logSystemEvent(
                EventType.SignalResponse,
                sessionId,
                plugin.instanceGuid,
                plugin.token,
            )
            // A null result skips saving, and the when below sends it to the embedded-placeholder
            // branch.
            val layout = parseLayoutSchema(plugin.config.layout, false)
            // The placement's screen draws the layout that is mapped and kept here; one that decodes
            // but does not map fails like one with no place to show it.
            if (layout != null && runCatching { roktLayoutRepository.saveLayout(sessionId, plugin, layout) }.isFailure) {
                handlePluginFailure(callbackReference, viewName, plugin, sessionId, "Layout could not be mapped", Rokt.UnloadReasons.UNKNOWN)
                // This labelled return only skips to the next plugin, so the other plugins are
                // still handled.
                return@forEach
            }
            when (layout) {
                is OverlayLayout -> {
                    // A cleared activity reference fails only this plugin.
                    applicationStateRepository.currentActivity.get()?.let { activity ->
                        OverlayActivity.startActivity(activity, partnerDataInfo, plugin.id, executeId)
                    } ?: handlePluginFailure(
                        callbackReference,
                        viewName,
                        plugin,
                        sessionId,
                        "No current activity to display Overlay",
                        Rokt.UnloadReasons.UNKNOWN,
                    )
                }

                is BottomSheetLayout -> {
                    applicationStateRepository.currentActivity.get()?.let { activity ->
                        BottomSheetActivity.startActivity(activity, partnerDataInfo, plugin.id, executeId)
                    } ?: handlePluginFailure(
                        callbackReference,
                        viewName,
                        plugin,
                        sessionId,
                        "No current activity to display Bottomsheet",
                        Rokt.UnloadReasons.UNKNOWN,
                    )
                }

                else -> {
                    // The plugin's targetElementSelector is the key into the partner's
                    // placeholders; a missing key or a collected widget both fail with
                    // UNKNOWN_PLACEHOLDER.
                    val embeddedView = placeholders?.get(plugin.targetElementSelector)?.get()
                    if (embeddedView == null) {
                        handlePluginFailure(
                            callbackReference,
                            viewName,
                            plugin,
                            sessionId,
                            "No matching embedded placeholder",
                            Rokt.UnloadReasons.UNKNOWN_PLACEHOLDER,
                        )
                    } else {
                        // Passing false here marks the in-place embedded path, unlike the true
                        // used when widgets are handed to the legacy SDK.
                        embeddedView.addView(
                            false,
                            partnerDataInfo.viewName,
                            plugin.id,
                            executeId,
                            partnerDataInfo.timeStampedViewName,
                            partnerDataInfo.partnerAppConfigMode,
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs once for each failing plugin, so one execution can unload the partner callback several
     * times, with listener failures carrying that plugin's id.
     */
    private suspend fun handlePluginFailure(
        callbackReference: WeakReference<Rokt.RoktCallback>?,
        viewName: String,
        plugin: PluginModel,
        sessionId: String,
        errorMessage: String,
        unloadReason: Rokt.UnloadReasons,
    ) {
        sendTimings()
        callbackReference?.get()?.onUnload(unloadReason)
        applicationStateRepository.getAllEventListener(viewName)
            .forEach { it.onEvent(RoktEvent.PlacementFailure(plugin.id)) }
        roktDiagnosticRepository.sendDiagnostics(
            DiagnosticErrorType.EXECUTE,
            errorMessage,
            sessionId = sessionId,
        )
    }

    /**
     * Each collector registers one listener under viewName and unregisters it when collection
     * ends. trySend does not suspend: when the flow's buffer is full the event is dropped.
     */
    internal fun events(
        viewName: String = "",
        viewScoped: Boolean = false,
    ): Flow<RoktEvent> = callbackFlow {
        registerRoktEventListener(
            object : RoktEventListener {
                override fun onEvent(roktEvent: RoktEvent) {
                    trySend(roktEvent)
                }
            },
            viewName,
        )
        // Unregistering removes every listener under this key, so two collectors with the same
        // viewName share one registration.
        awaitClose { unregisterRoktEventListener(viewName) }
    }

    internal fun close() {
        applicationStateRepository.closeOverlays()
    }

    /**
     * When no bag exists for the id, nothing is recorded.
     */
    private fun updateEventEndTimestamp(bagId: String) {
        val executeStateBag = applicationStateRepository.getExecuteStateBag(bagId)
        executeStateBag?.eventEndTimeStamp = System.currentTimeMillis()
    }

    /**
     * runCatching swallows any exception from sending, so a failed send never breaks the execute
     * or plugin path that called it.
     */
    internal suspend fun sendTimings() {
        roktCoroutineApplicationScope.runCatching {
            timingsRepository.sendTimings()
        }
    }

    @JvmOverloads
    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        roktEventCallback: Rokt.RoktEventCallback,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        config: RoktConfig? = null,
    ) {
        execute(
            viewName,
            attributes,
            callback,
            placeholders,
            roktEventCallback,
            fontTypefaces,
            config = config,
        )
    }
}
