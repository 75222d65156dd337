/*
 * Drives one placement screen: it loads a layout (fresh from the repository or the saved copy),
 * drops dark-mode layouts, palettes and styles when dark mode is off, and publishes a
 * ResponsiveState for the current offer index. UI events arrive through handleEvents, which moves
 * currentOffer, sends impression, signal, dismiss and diagnostic events, notifies the partner
 * listeners and callback, and emits effects such as opening a URL or closing the placement. The
 * offer index, the send-once flags and the custom state map live in the SavedStateHandle.
 * layoutModel, plugin and uiModel are set only when a layout load completes, and most event
 * senders read them without a check, so they expect a loaded layout.
 */
package com.raltetia.roktsdk.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.signalTypeId
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.DeviceConfigurationProvider
import com.raltetia.roktsdk.DiagnosticSeverity
import com.raltetia.roktsdk.ExecuteLifeCycleObserver
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.Rokt.RoktCallback
import com.raltetia.roktsdk.RoktEvent
import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.State
import common.describeError
import config.RoktSdkConfig
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.di2.AssistedFactoryMarker
import diagnostic.DiagnosticCategory
import de.DiagnosticRepository
import de.EventRepository
import de.LayoutRepository
import de.RoktSignalTimeOnSiteRepository
import de.TimingsRepository
import eventmodel.Attribute
import font.FontFamilyStore
import font.ResumableTask
import font.RoktLifeCycleObserver
import helpers.createStateHolder
import rokt.model.style.PlacementInfo
import navigation.indexOfViewable
import plugin.model.PluginModel
import app.ui.model.BottomSheetUiModel
import app.ui.model.DeviceClass
import app.ui.model.Leg
import app.ui.model.OverlayUiModel
import app.ui.model.ResponseOptionUiModel
import app.ui.model.ResponsiveState
import uimodel.toSignalType
import app.viewmodel.BaseViewModel
import app.viewmodel.BoundingBoxEvent
import app.viewmodel.BoundingBoxWarningType
import app.viewmodel.CaptureAttributes
import app.viewmodel.CloseButtonEvent
import app.viewmodel.DarkModeChangedEvent
import app.viewmodel.DismissEvent
import app.viewmodel.FirstOfferLoadedEvent
import app.viewmodel.FirstUserInteractionEvent
import viewmodel.LinkTarget
import app.viewmodel.LoadLayoutExperience
import app.viewmodel.LoadedEvent
import app.viewmodel.NavigateToNextOffers
import app.viewmodel.NavigateToPreviousOffers
import app.viewmodel.OfferChangedEvent
import app.viewmodel.OfferLoadedEvent
import app.viewmodel.PlacementInteractiveEvent
import app.viewmodel.PlacementReadyEvent
import app.viewmodel.ResponseButtonSelected
import app.viewmodel.SessionEndEvent
import app.viewmodel.SessionStartEvent
import app.viewmodel.SetCustomState
import app.viewmodel.UiException
import app.viewmodel.UrlError
import app.viewmodel.UrlEvent
import app.viewmodel.ViewModelEventBase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Acts as LayoutCloseHandler so an overlay or bottom-sheet placement, registered after its load,
 * can be closed from outside through closeLayout. Acts as ResumableTask so lifeCycleObserver can
 * call resume after a URL session starts. The SavedStateHandle is supplied through Factory; every
 * other dependency is injected.
 */
internal class RoktViewModel @AssistedInject constructor(
    private val roktLayoutRepository: LayoutRepository,
    private val eventRepository: EventRepository,
    private val roktSignalTimeOnSiteRepository: RoktSignalTimeOnSiteRepository,
    private val roktDiagnosticRepository: DiagnosticRepository,
    private val timingsRepository: TimingsRepository,
    private val roktSdkConfig: RoktSdkConfig,
    private val deviceConfigurationProvider: DeviceConfigurationProvider,
    val applicationStateRepository: ApplicationStateRepository,
    val partnerInfo: PartnerDataInfo,
    val pluginId: String,
    val fontFamilyStore: FontFamilyStore,
    private val roktEventCallback: Rokt.RoktEventCallback? = null,
    private val lifeCycleObserver : RoktLifeCycleObserver,
    private val executeLifeCycleObserver: ExecuteLifeCycleObserver,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : BaseViewModel(), LayoutCloseHandler, ResumableTask {
    init {
        // Runs once per instance, at construction, before any event is handled.
        executeLifeCycleObserver.observe()
    }

    /**
     * Index into plugin.slots of the first offer shown. It starts at 0 and is kept in the
     * SavedStateHandle, so a recreated instance resumes at the same offer.
     */
    private var currentOffer by createStateHolder(savedStateHandle) { 0 }
    /**
     * Set in loadLayoutExperience and getSavedPlacement. sendAttributes and handleError check
     * whether it is initialized; the other senders do not.
     */
    private lateinit var layoutModel: PlacementInfo
    /**
     * Send-once flags. They are kept in the SavedStateHandle, so a recreated instance does not
     * repeat onLoad, the timings upload or the first positive engagement.
     */
    private var isLoadEventSent by createStateHolder(savedStateHandle) { false }
    private var isTimingsEventSent by createStateHolder(savedStateHandle) { false }
    private var didSendFirstPositiveEvent by createStateHolder(savedStateHandle) { false }
    /**
     * Holds the response option whose URL is open. handleResponseSelection and handleUrlSelection
     * set it; SessionStartEvent reads it and SessionEndEvent clears it.
     */
    private var currentSession = AtomicReference<Any?>()
    private lateinit var plugin: PluginModel
    private lateinit var uiModel: Leg
    /**
     * Not kept in the SavedStateHandle, unlike the flags above, so each new instance may send its
     * own unload.
     */
    private var isUnloadSent = AtomicBoolean(false)
    /**
     * Custom state key to value, set by SetCustomState and passed whole into every emitted
     * ResponsiveState.
     */
    private val customStateMap by createStateHolder(savedStateHandle) { mutableMapOf<String, Int>() }
    /**
     * Maps each device class to its breakpoint value. It is rebuilt on each layout load from
     * plugin.calculateBreakpoint, with keys converted through DeviceClass.fromClassName.
     */
    lateinit var breakpoint: Map<DeviceClass, Int>
    val isDarkModeEnabled = AtomicBoolean(false)
    /**
     * Given to indexOfViewable to work out how many offers a navigation step moves, and copied
     * into each ResponsiveState.
     */
    var viewableItems: List<Int> = listOf(1)
    /**
     * Looked up again on each access, so listeners registered for the view name after construction
     * are still reached.
     */
    internal val roktEventListeners: List<RoktEventListener> get() = applicationStateRepository.getAllEventListener(partnerInfo.viewName)

    /**
     * Read from the execute state bag on each access. It is null when no bag exists for the
     * executeId or the stored callback is absent.
     */
    internal val eventsCallback: RoktCallback?
        get() = applicationStateRepository.getExecuteStateBag(partnerInfo.executeId)
            ?.callback
            ?.get() as RoktCallback?

    private val roktEventHandler = Rokt.RoktEventHandler { route ->
        applicationStateRepository.getAllEventListener(partnerInfo.viewName)
            .forEach { it.onEvent(RoktEvent.OpenUrl(pluginId, route["url"].orEmpty())) }
    }

    /**
     * Reports the first positive engagement only once per saved state. The FirstPositiveEngagement
     * listener event carries a lambda that lets the partner send attributes back through
     * sendAttributes.
     */
    private val onPositiveEventHandler: () -> Unit = {
        if (!didSendFirstPositiveEvent) {
            roktEventCallback?.onEvent(
                Rokt.RoktEventType.FirstPositiveEngagement,
                roktEventHandler
            )
            for (listener in roktEventListeners) {
                listener.onEvent(RoktEvent.FirstPositiveEngagement(pluginId) { attributes -> sendAttributes(attributes) })
            }
            didSendFirstPositiveEvent = true
        }
    }

    /**
     * Single entry point for view events; the event types not matched below are ignored.
     */
    override suspend fun handleEvents(event: Any?) {
        when (event) {
            is OfferLoadedEvent -> {
                // An OfferLoadedEvent only records the index and sends impressions, while an
                // OfferChangedEvent also re-emits the view state.
                currentOffer = event.offerIndex
                sendNextOfferLoadedImpression(event.offerIndex, event.count)
            }

            is OfferChangedEvent -> {
                currentOffer = event.offerIndex
                emitCurrentViewState()
                sendNextOfferLoadedImpression(event.offerIndex, event.count)
            }

            is UrlEvent -> handleUrlSelection(event)

            is LoadLayoutExperience -> {
                // The flag is set before the load starts, so the dark-mode filter in the load
                // callback sees the new value.
                isDarkModeEnabled.set(event.isDarkModeEnabled)
                loadLayoutExperience(event.currentLocation)
            }

            is CloseButtonEvent -> {
                // The close-button and dismiss branches differ only in the initiator sent. Neither
                // calls sendUnload; the unload happens later in onCleared.
                sendDismissEvent(CLOSE_BUTTON)
                for (listener in roktEventListeners) {
                    listener.onEvent(RoktEvent.PlacementClosed(pluginId))
                }
                setEffect { RoktSdkContract.Effect.ClosePlacement }
            }

            is DismissEvent -> {
                sendDismissEvent(DISMISSED)
                for (listener in roktEventListeners) {
                    listener.onEvent(RoktEvent.PlacementClosed(pluginId))
                }
                setEffect { RoktSdkContract.Effect.ClosePlacement }
            }

            is FirstOfferLoadedEvent -> sendFirstOfferLoadedImpression(event.pages)

            is FirstUserInteractionEvent -> sendFirstUserInteraction()

            is LoadedEvent -> {
                // onLoad fires once per saved state, but the closable registration below repeats
                // on every LoadedEvent.
                if (!isLoadEventSent) {
                    eventsCallback?.onLoad()
                    isLoadEventSent = true
                }
                // Only overlay and bottom-sheet layouts register, so closeLayout can reach them;
                // sendUnload removes the same registration.
                if (uiModel is BottomSheetUiModel || uiModel is OverlayUiModel) {
                    applicationStateRepository.addClosableReference(this)
                }
            }

            is UiException -> {
                // Reads layoutModel.placementId directly, so a UiException before any layout load
                // would itself throw.
                roktDiagnosticRepository.logDiagnostic(
                    DiagnosticCategory.VIEW,
                    describeError(event.throwable),
                    DiagnosticSeverity.ERROR,
                    layoutModel.placementId
                )
            }

            is DarkModeChangedEvent -> {
                // Reloads the saved layout, so the dark-mode filtering runs again with the new
                // flag.
                isDarkModeEnabled.set(event.isDarkModeEnabled)
                getSavedPlacement()
            }

            is CaptureAttributes -> sendAttributes(event.attributes)
            is ResponseButtonSelected -> handleResponseSelection(event)
            is SessionEndEvent -> {
                // Stops the time-on-site timing only when the open session is a response option,
                // then clears the session in every case.
                when (val session = currentSession.get()) {
                    is ResponseOptionUiModel -> roktSignalTimeOnSiteRepository.closeTiming(
                        session.instanceGuid,
                        false
                    )
                }
                currentSession.set(null)
                // Passes currentOffer as the breakpoint index, so the step size comes from
                // indexOfViewable rather than defaulting to one.
                if (event.sendNextOffer) setEvent(NavigateToNextOffers(null, currentOffer))
            }

            is SessionStartEvent -> {
                val session = currentSession.get()
                // When a URL session becomes active, the offer moves on and this instance
                // registers for resume, which later posts NavigateToNextOffers.
                if (session is ResponseOptionUiModel && event.isActive) {
                    incrementOfferIfRequired()
                    lifeCycleObserver.add(this)
                }
            }

            is UrlError -> {
                roktDiagnosticRepository.logDiagnostic(
                    DiagnosticCategory.URL,
                    describeError(event.throwable),
                    DiagnosticSeverity.WARNING,
                    layoutModel.placementId
                )
                // Whether the offer index moves before navigation depends on the incrementOffer
                // flag.
                if (event.moveToNextOffer) {
                    if (event.incrementOffer) {
                        incrementOfferIfRequired()
                    }
                    setEvent(NavigateToNextOffers(null, currentOffer))
                }
            }

            is NavigateToNextOffers -> {
                // No shift when an offer id is given; otherwise step by the viewable count, or by one.
                val offersShift =
                    event.offerId?.let { 0 } ?: event.breakpointIndex?.indexOfViewable(viewableItems) ?: 1
                // currentOffer is not changed here; it changes when the resulting
                // OfferChangedEvent arrives. Example: with 3 slots and currentOffer 1 and a shift
                // of 1, 2 < 3, so state for index 2 is emitted. At currentOffer 2 the sum is 3, so
                // the placement completes only if isLastOffer is set; otherwise nothing happens.
                if (currentOffer + offersShift < plugin.slots.size && currentOffer >= 0) {
                    emitCurrentViewState(currentOffer + offersShift)
                } else if (plugin.outerLayoutSchema.isLastOffer) {
                    // Overlay and bottom-sheet layouts report NO_MORE_OFFERS_TO_SHOW; embedded
                    // layouts report COLLAPSED.
                    if (uiModel is OverlayUiModel || uiModel is BottomSheetUiModel) {
                        sendDismissEvent(NO_MORE_OFFERS_TO_SHOW)
                    } else {
                        sendDismissEvent(COLLAPSED)
                    }
                    for (listener in roktEventListeners) {
                        listener.onEvent(RoktEvent.PlacementCompleted(pluginId))
                    }
                    // The unload goes out before the close effect. The isUnloadSent guard stops
                    // onCleared from sending it again.
                    sendUnload()
                    setEffect { RoktSdkContract.Effect.ClosePlacement }
                }
            }

            is NavigateToPreviousOffers -> {
                // Only the lower bound of currentOffer is checked. Example: currentOffer 1 with a
                // shift of 2 gives -1, and emitCurrentViewState then finds no slot and uses empty
                // variables.
                if (currentOffer > 0) {
                    val offersShift = event.breakpointIndex?.indexOfViewable(viewableItems) ?: 1
                    emitCurrentViewState(currentOffer - offersShift)
                }
            }

            is BoundingBoxEvent -> reportBoundingBoxWarning(event.warningType)
            is PlacementInteractiveEvent -> {
                for (listener in roktEventListeners) {
                    listener.onEvent(RoktEvent.PlacementInteractive(pluginId))
                }
            }

            is PlacementReadyEvent -> {
                for (listener in roktEventListeners) {
                    listener.onEvent(RoktEvent.PlacementReady(pluginId))
                }
            }

            is SetCustomState -> handleCustomStateChange(event)
            else -> {}
        }
    }

    /**
     * The offer index goes into width and the slot count into height. Example: index 2 of 4 slots
     * gives width 2 and height 4, plus the variables of the creative layout in slot 2. An index
     * outside the slots falls back to an empty variable map.
     */
    private fun emitCurrentViewState(index: Int = currentOffer) {
        val slots = plugin.slots
        val size = slots.size
        val currentSlot = slots.getOrNull(index)
        val variables = currentSlot?.offer?.creativeLayout?.variables ?: emptyMap()
        val viewState = ResponsiveState(
            width = index,
            height = size,
            breakpoints = breakpoint,
            variants = variables,
            viewableItems = viewableItems,
            enabled = isDarkModeEnabled.get(),
            customStateMap = customStateMap,
        )
        // uiModel, breakpoint and plugin must already be set, so this needs a completed layout
        // load.
        setSuccessState(RoktSdkContract.SdkViewState(uiModel, viewState, plugin.id))
    }

    /**
     * Rebuilds plugin, layoutModel, uiModel and breakpoint from the saved layout, the same way the
     * fresh load in loadLayoutExperience does.
     */
    private fun getSavedPlacement() {
        safeLaunch {
            call(roktLayoutRepository.getSavedLayout(), onCollect = { response ->
                plugin = response.plugin
                // The overlay and bottom-sheet screens load only this way: their events go under
                // the execute's view name.
                layoutModel = PlacementInfo(response, partnerInfo.viewName)
                if (!isDarkModeEnabled.get()) {
                    // A null isDarkMode counts as not dark, so such entries are kept in light
                    // mode.
                    plugin = plugin.copy(
                        layouts = plugin.layouts?.filterNot { it.isDarkMode ?: false },
                        palettes = plugin.palettes?.filterNot { it.isDarkMode ?: false },
                        styles = plugin.styles?.filterNot { it.isDarkMode ?: false },
                    )
                }
                uiModel = plugin.responsiveUIModel!!
                breakpoint = plugin.calculateBreakpoint(plugin)
                    .mapKeys { (k, _) -> DeviceClass.fromClassName(k) }
                emitCurrentViewState()
            })
        }
    }

    /**
     * The map is changed in place and the whole state is then re-emitted with it.
     */
    private fun handleCustomStateChange(event: SetCustomState) {
        customStateMap[event.key] = event.value
        emitCurrentViewState()
    }

    /**
     * Hides the loading indicator before reporting the unload reason, both through the callback
     * and as listener events.
     */
    internal fun handleResponseFailure(unloadReason: Rokt.UnloadReasons) {
        eventsCallback?.onShouldHideLoadingIndicator()
        eventsCallback?.onUnload(unloadReason)
        roktEventListeners.forEach { it.onEvent(event = RoktEvent.HideLoadingIndicator) }
        roktEventListeners.forEach { it.onEvent(event = RoktEvent.PlacementFailure()) }
    }

    private suspend fun handleResponseSelection(r: ResponseButtonSelected) {
        // Any response that is not a ResponseOptionUiModel is ignored without sending events.
        val responsePayload = r.response as? ResponseOptionUiModel ?: return
        for (listener in roktEventListeners) {
            listener.onEvent(RoktEvent.OfferEngagement(pluginId))
        }
        // Positive responses send FirstPositiveEngagement only the first time, but
        // PositiveEngagement every time.
        if (responsePayload.isPositive) {
            onPositiveEventHandler()
            for (listener in roktEventListeners) {
                listener.onEvent(RoktEvent.PositiveEngagement(pluginId))
            }
        }
        val responseUrl = responsePayload.url
        when {
            // A URL is opened only for Url with a non-empty URL. Url without a URL falls
            // through, and only the engagement events above are sent.
            responsePayload.action == Action.Url && responseUrl != null && responseUrl.isNotEmpty() -> {
                currentSession.set(responsePayload)
                // linkTarget is 1-based, so a value of EXTERNAL.ordinal + 1 selects EXTERNAL.
                when (LinkTarget.entries[r.linkTarget - 1]) {
                    LinkTarget.INTERNAL -> setEffect {
                        // Only the internal target moves the offer index here; the external target
                        // leaves it for the session events.
                        incrementOfferIfRequired()
                        RoktSdkContract.Effect.OpenUrlInternal(responseUrl, r.moveToNextOffer)
                    }

                    LinkTarget.EXTERNAL -> setEffect {
                        RoktSdkContract.Effect.OpenUrlExternal(responsePayload.url ?: "", r.moveToNextOffer)
                    }

                    LinkTarget.CUSTOM -> TODO()
                }

                // Timing starts for every URL response. For the external target it is marked
                // impressionOnly, using the same 1-based comparison as the lookup above.
                roktSignalTimeOnSiteRepository.startTiming(
                    placementId = layoutModel.placementId,
                    instanceGuid = responsePayload.instanceGuid,
                    jwtToken = responsePayload.token,
                    pageIdentifier = layoutModel.context.pageInstanceGuid,
                    viewableParentNodeIds = listOf(),
                    viewableNodeIds = listOf(),
                    impressionOnly = r.linkTarget == LinkTarget.EXTERNAL.ordinal + 1,
                )
                // The signal is sent after the effect and the timing start.
                sendSignalEvent(responsePayload)
            }

            // CaptureOnly sends the signal first. When asked to move on, both arguments are null, so
            // the shift defaults to 1.
            responsePayload.action == Action.CaptureOnly -> {
                sendSignalEvent(responsePayload)
                if (r.moveToNextOffer) {
                    setEvent(NavigateToNextOffers(null, null))
                }
            }

            else -> Unit
        }
    }

    /**
     * Converts the response's signal type to its id and sends it under the placement id, with the
     * option's instanceGuid and token.
     */
    private suspend fun sendSignalEvent(response: ResponseOptionUiModel) {
        val signalEvent = response.signalType.toSignalType()
        eventRepository.sendEvent(
            eventType = signalEvent.signalTypeId,
            parentGuid = layoutModel.placementId,
            instanceGuid = response.instanceGuid,
            jwtToken = response.token,
        )
    }

    /**
     * Unlike handleResponseSelection, this path sends no engagement, signal or timing and does not
     * move the offer. It only records the session and opens the URL.
     */
    private fun handleUrlSelection(event: UrlEvent) {
        currentSession.set(event.response)
        when (event.linkTarget) {
            LinkTarget.INTERNAL -> setEffect {
                RoktSdkContract.Effect.OpenUrlInternal(
                    event.url,
                    event.moveToNextOffer
                )
            }

            LinkTarget.EXTERNAL -> setEffect {
                RoktSdkContract.Effect.OpenUrlExternal(
                    event.url,
                    event.moveToNextOffer
                )
            }

            LinkTarget.CUSTOM -> TODO()
        }
    }

    /**
     * Example: with 3 slots and currentOffer 2, 2 + 1 < 3 is false, so the index stays at 2 unless
     * isLastOffer is set, in which case it becomes 3.
     */
    private fun incrementOfferIfRequired(step: Int = 1) {
        if (plugin.outerLayoutSchema.isLastOffer || currentOffer + step < plugin.slots.size) {
            currentOffer += step
        }
    }

    /**
     * currentLocation becomes the location stored in layoutModel, while the layout itself is
     * requested with partnerInfo.viewName.
     */
    private suspend fun loadLayoutExperience(currentLocation: String) {
        // Without a successful SDK init no request is made, and the failure is reported as
        // INIT_FAILED.
        if (roktSdkConfig.state != State.SUCCEEDED) {
            handleResponseFailure(Rokt.UnloadReasons.INIT_FAILED)
            return
        }
        // The loading indicator is shown only after the init check, so a failed init never shows
        // it.
        eventsCallback?.onShouldShowLoadingIndicator()
        roktEventListeners.forEach {
            it.onEvent(event = RoktEvent.ShowLoadingIndicator)
        }
        safeLaunch {
            call(
                roktLayoutRepository.getLayout(
                    partnerInfo.viewName,
                    partnerInfo.attributes,
                    deviceConfigurationProvider.getColorMode(
                        partnerInfo.partnerAppConfigMode?.colorMode
                    )
                ),
                {
                    // A failed request and a response without a plugin are both reported as
                    // NO_PLACEMENTS_FOUND.
                    handleResponseFailure(Rokt.UnloadReasons.NO_PLACEMENTS_FOUND)
                }
            ) { data ->
                val layoutData = data.plugin
                if (layoutData == null) {
                    handleResponseFailure(Rokt.UnloadReasons.NO_PLACEMENTS_FOUND)
                } else {
                    plugin = layoutData
                    if (!isDarkModeEnabled.get()) {
                        plugin = plugin.copy(
                            layouts = plugin.layouts?.filterNot { it.isDarkMode ?: false },
                            palettes = plugin.palettes?.filterNot { it.isDarkMode ?: false },
                            styles = plugin.styles?.filterNot { it.isDarkMode ?: false },
                        )
                    }
                    uiModel = plugin.responsiveUIModel!!
                    breakpoint = plugin.calculateBreakpoint(plugin)
                        .mapKeys { (k, _) -> DeviceClass.fromClassName(k) }
                    // layoutModel is set here and with the saved layout. Dismiss, signal, impression
                    // and diagnostic sends read it without a check, so they need a loaded layout.
                    layoutModel = PlacementInfo(data, currentLocation)
                    emitCurrentViewState()
                }
            }
        }
    }

    /**
     * Every bounding-box warning type maps to its own diagnostic category and fixed message, and
     * all are logged at ERROR severity.
     */
    private suspend fun reportBoundingBoxWarning(warningType: BoundingBoxWarningType) {
        val diagnosticMessage = when (warningType) {
            BoundingBoxWarningType.LAYOUT_CUT_OFF ->
                DiagnosticCategory.LAYOUT_CUTOFF to "Layout cut off"

            BoundingBoxWarningType.LAYOUT_HIDDEN ->
                DiagnosticCategory.LAYOUT_HIDDEN to "Layout hidden"

            BoundingBoxWarningType.LAYOUT_MISSIZED ->
                DiagnosticCategory.LAYOUT_MISSIZED to "Layout missized"
        }
        roktDiagnosticRepository.logDiagnostic(
            diagnosticMessage.first, diagnosticMessage.second, DiagnosticSeverity.ERROR,
            layoutModel.placementId
        )
    }

    /**
     * The only sender that checks layoutModel first: before a load it sends nothing. It uses event
     * type 10, with the placement id as both parent and instance and layoutModel.name as the
     * token.
     */
    internal fun sendAttributes(attributes: Map<String, String>) {
        safeLaunch {
            if (::layoutModel.isInitialized) {
                eventRepository.sendEvent(
                    eventType = 10,
                    parentGuid = layoutModel.placementId,
                    instanceGuid = layoutModel.placementId,
                    jwtToken = layoutModel.name,
                    pageIdentifier = layoutModel.context.pageInstanceGuid,
                    attributes = attributes.map { Attribute(name = it.key, value = it.value) }
                )
            }
        }
    }

    /**
     * Sends event type 8 with the initiator string as metadata, using the plugin's instanceGuid
     * and token.
     */
    private suspend fun sendDismissEvent(initiator: String) {
        eventRepository.sendEvent(
            eventType = 8,
            parentGuid = layoutModel.placementId,
            instanceGuid = plugin.instanceGuid,
            jwtToken = plugin.token,
            metadata = listOf(Attribute(KEY_INITIATOR, initiator)),
        )
    }

    /**
     * Timings are stamped and uploaded once per saved state. The placement impression, the
     * per-slot impressions and the type 5 event go out on every call.
     */
    private suspend fun sendFirstOfferLoadedImpression(offerCount: Int) {
        if (!isTimingsEventSent) {
            timingsRepository.setPlacementInteractiveTime()
            timingsRepository.setPluginAttributes(plugin.id, plugin.name)
            safeLaunchWithCatch {
                timingsRepository.sendTimings()
            }
            isTimingsEventSent = true
        }
        sendPlacementImpression()
        val maxOffers = plugin.slots.size
        // Caps the count at the slot count. Example: with offerCount 5 and 3 slots, slots 0 to 2
        // each send two type 1 events.
        val offers = if (offerCount > maxOffers) maxOffers else offerCount
        for (currOffer in 0 until offers) {
            plugin.slots[currOffer].apply {
                eventRepository.sendEvent(
                    eventType = 1,
                    parentGuid = layoutModel.placementId,
                    instanceGuid = instanceGuid,
                    jwtToken = token,
                )
                eventRepository.sendEvent(
                    eventType = 1,
                    parentGuid = layoutModel.placementId,
                    instanceGuid = offer?.creativeLayout?.id ?: "",
                    jwtToken = offer?.creativeLayout?.variant ?: "",
                )
            }
        }
        eventRepository.sendEvent(
            eventType = 5,
            parentGuid = layoutModel.placementId,
            instanceGuid = plugin.instanceGuid,
            jwtToken = plugin.token,
        )
    }

    /**
     * Sends event type 9 with the plugin's instanceGuid and token.
     */
    private suspend fun sendFirstUserInteraction() {
        eventRepository.sendEvent(
            eventType = 9,
            parentGuid = layoutModel.placementId,
            instanceGuid = plugin.instanceGuid,
            jwtToken = plugin.token,
        )
    }

    /**
     * Unlike the first-offer path, the range is not capped: offerIndex + count must not exceed
     * plugin.slots.size, or slots[...] throws.
     */
    private suspend fun sendNextOfferLoadedImpression(offerIndex: Int, count: Int = 1) {
        for (currOffer in offerIndex until offerIndex + count) {
            plugin.slots[currOffer].apply {
                eventRepository.sendEvent(
                    eventType = 1,
                    parentGuid = layoutModel.placementId,
                    instanceGuid = instanceGuid,
                    jwtToken = token,
                )
                eventRepository.sendEvent(
                    eventType = 1,
                    parentGuid = layoutModel.placementId,
                    instanceGuid = offer?.creativeLayout?.id ?: "",
                    jwtToken = offer?.creativeLayout?.variant ?: "",
                )
            }
        }
    }

    /**
     * Page load start and end times come from the execute state bag. When there is no bag, both
     * fall back to the current time.
     */
    private suspend fun sendPlacementImpression() {
        val pageSignalLoadStart =
            applicationStateRepository.getExecuteStateBag(partnerInfo.executeId)
                ?.let { Date(it.eventStartTimestamp) } ?: Date()
        val pageSignalLoadComplete =
            applicationStateRepository.getExecuteStateBag(partnerInfo.executeId)
                ?.let { Date(it.eventEndTimeStamp) } ?: Date()
        // Formats in UTC with a literal Z suffix and English locale.
        val formatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

        eventRepository.sendEvent(
            eventType = 1,
            parentGuid = layoutModel.placementId,
            instanceGuid = plugin.instanceGuid,
            jwtToken = plugin.token,
            metadata = listOf(
                Attribute(KEY_PAGE_SIGNAL_LOAD_START, formatter.format(pageSignalLoadStart)),
                Attribute(KEY_PAGE_RENDER_ENGINE, LAYOUTS_RENDER_ENGINE),
                Attribute(
                    KEY_PAGE_SIGNAL_LOAD_COMPLETE,
                    formatter.format(pageSignalLoadComplete)
                ),
            )
        )
    }

    /**
     * Sends the FINISHED unload at most once per instance. The uiModel check covers an instance
     * cleared before any layout loaded.
     */
    private fun sendUnload() {
        if (!isUnloadSent.get()) {
            isUnloadSent.set(true)
            eventsCallback?.onUnload(Rokt.UnloadReasons.FINISHED)
            if (::uiModel.isInitialized) {
                if (uiModel is BottomSheetUiModel || uiModel is OverlayUiModel) {
                    applicationStateRepository.removeClosableReference(this)
                }
            }
        }
    }

    /**
     * Called by the application state repository for registered overlay and bottom-sheet layouts.
     * It sends a PARTNER_TRIGGERED dismiss and closes without sending an unload here.
     */
    override fun closeLayout() {
        safeLaunch {
            sendDismissEvent(PARTNER_TRIGGERED)
            setEffect { RoktSdkContract.Effect.ClosePlacement }
        }
    }

    /**
     * The diagnostic carries a null placement id when the error comes before a layout load.
     */
    override fun handleError(exception: Throwable) {
        super.handleError(exception)
        safeLaunchWithCatch {
            roktDiagnosticRepository.logDiagnostic(
                DiagnosticCategory.ERROR,
                describeError(exception),
                DiagnosticSeverity.WARNING,
                if (::layoutModel.isInitialized) layoutModel.placementId else null
            )
        }
    }

    /**
     * Sends the unload and deregisters from resume notifications before the base cleanup.
     */
    override fun onCleared() {
        sendUnload()
        lifeCycleObserver.remove(this)
        super.onCleared()
    }

    /**
     * Called back by lifeCycleObserver after a URL session. It moves on using the viewable step
     * for currentOffer.
     */
    override fun resume() {
        setEvent(NavigateToNextOffers(null, currentOffer))
    }

    /**
     * Lets the injector build the view model with the SavedStateHandle supplied at creation time.
     */
    @AssistedFactory
    interface Factory : AssistedFactoryMarker {
        override fun create(savedStateHandle: SavedStateHandle): ViewModel
    }

    /**
     * The string constants are the metadata keys and values for impression and dismiss events; the
     * initiator values say what closed the placement.
     */
    companion object {
        private const val KEY_PAGE_SIGNAL_LOAD_START = "pageSignalLoadStart"
        private const val KEY_PAGE_SIGNAL_LOAD_COMPLETE = "pageSignalLoadComplete"
        private const val KEY_PAGE_RENDER_ENGINE = "pageRenderEngine"
        private const val KEY_INITIATOR = "initiator"
        private const val LAYOUTS_RENDER_ENGINE = "Layouts"
        private const val PARTNER_TRIGGERED = "PARTNER_TRIGGERED"
        private const val DISMISSED = "DISMISSED"
        private const val CLOSE_BUTTON = "CLOSE_BUTTON"
        private const val NO_MORE_OFFERS_TO_SHOW = "NO_MORE_OFFERS_TO_SHOW"
        private const val COLLAPSED = "COLLAPSED"
        private const val NEXT_OFFER = 1
    }
}
