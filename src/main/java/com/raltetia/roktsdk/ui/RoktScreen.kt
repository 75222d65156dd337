/*
 * Shows SDK-driven content in Compose. RoktScreen stops early when the SDK is not initialised.
 * Otherwise it wraps its lambda parameters in remembered callback objects and builds a Dagger
 * component keyed by executeId and pluginId. It then gets a RoktViewModel through that component's
 * factory. When sdkTriggered is true, effects load the layout, capture fulfillment attributes and
 * collect view-model effects, and content is composed only once the view state is Success.
 * RoktPlacement draws one placement's model with window size and breakpoint, and interceptTap
 * reports completed taps from a pointer input scope.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent
import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.di.LocalAppProvider
import settings.PartnerAppConfigMode
import com.raltetia.roktsdk.di.LocalCoreDependencies
import com.raltetia.roktsdk.di.LocalFontFamilyStore
import com.raltetia.roktsdk.di.LocalPluginId
import app.di2.ProvideViewModelFactory
import app.di2.daggerViewModel
import com.raltetia.roktsdk.di.LocalDataProvider
import com.raltetia.roktsdk.di.LocalImageLoader
import java.lang.ref.WeakReference
import kotlinx.coroutines.coroutineScope
import app.animation.RenderUiModel
import app.core.RoktUtils
import app.viewmodel.Success
import app.viewmodel.ViewModelEventBase
import app.ui.model.Leg
import app.ui.model.ResponsiveState
import composeutils.rememberCustomTabLauncher
import composeutils.rememberIsDarkModeEnabled
import window.rememberBreakpoint
import window.rememberWindowSize

/**
 * Measured in milliseconds, so 1000L is one second.
 */
private const val LAYOUT_BOUNDING_BOX_CHECK_DELAY_MILLIS = 1000L

/**
 * Renders the layout of a single placement, unless [closePlacement] is set.
 */
@Composable
fun RoktPlacement(uiModel: Leg, componentState: ResponsiveState, closePlacement: Boolean, navController: NavHostController, modifier: Modifier = Modifier, onEventSent: (ViewModelEventBase) -> Unit) {
    // Returning before any remember call drops this placement's remembered state, so it is rebuilt
    // if closePlacement later turns false.
    if (closePlacement) return

    // The breakpoint is chosen from the values of componentState.breakpoints against the current
    // activity, and navController is kept in the same state object.
    val sdkState = rememberRoktSdkState(
        rememberWindowSize(RoktUtils.getActivity(LocalContext.current)),
        rememberBreakpoint(RoktUtils.getActivity(LocalContext.current), componentState.breakpoints.values.toList()),
        navController = navController
    )
    val windowSize = sdkState.windowSize
    val breakpoint = sdkState.breakpoint

    // The breakpoint goes in as depth and the window size as timeProvider. Every child goes
    // through DistributionComponent with the same sdkState, componentState and onEventSent, so all
    // children share one state and one event path.
    RenderUiModel(
        uiModel = uiModel,
        depth = breakpoint,
        timeProvider = windowSize,
        componentState = componentState,
        modifier = modifier,
        content = { childModel, childModifier ->
            DistributionComponent(
                childModel,
                sdkState.windowSize,
                sdkState.breakpoint,
                sdkState,
                componentState,
                onEventSent,
                childModifier
            )
        },
        onEventSent = onEventSent
    )
}

@Composable
fun RoktScreen(
    modifier: Modifier = Modifier,
    sdkTriggered: Boolean = true,
    viewName: String = "defaultView",
    executeId: String = "",
    pluginId: String? = null,
    attributes: Map<String, String>? = null,
    location: String? = null,
    is2Step: Boolean = false,
    fulfillmentAttributes: Map<String, String>? = null,
    timeStampedViewName: String? = null,
    partnerAppConfigMode: PartnerAppConfigMode? = null,
    onLoad: () -> Unit = {},
    onShouldShowLoadingIndicator: () -> Unit = {},
    onShouldHideLoadingIndicator: () -> Unit = {},
    onUnload: (Rokt.UnloadReasons) -> Unit = {},
    onEventHandler: (Rokt.RoktEventType) -> Unit = {},
    onEvent: (RoktEvent) -> Unit = {}
) {
    // Because remember has no key, this check runs only when the screen first enters composition.
    // If the SDK is initialised later, nothing shows until the screen leaves composition and comes
    // back.
    val isSdkInitialised = remember { Rokt.roktImplementation.isSdkInitialised() }

    // SDK is disabled
    if (!isSdkInitialised) {
        return
    }

    // These objects are remembered without keys, so they keep the lambdas passed on the first
    // composition. New lambdas passed in a later recomposition are not used.
    val callback = remember {
        object : Rokt.RoktCallback {
            override fun onLoad() {
                onLoad.invoke()
            }

            override fun onUnload(reason: Rokt.UnloadReasons) {
                onUnload.invoke(reason)
            }

            override fun onShouldShowLoadingIndicator() {
                onShouldShowLoadingIndicator.invoke()
            }

            override fun onShouldHideLoadingIndicator() {
                onShouldHideLoadingIndicator.invoke()
            }
        }
    }
    val eventListener = remember {
        object : RoktEventListener {
            override fun onEvent(event: RoktEvent) {
                onEvent.invoke(event)
            }
        }
    }
    val roktEventCallback = remember {
        object : Rokt.RoktEventCallback {
            override fun onEvent(eventType: Rokt.RoktEventType, roktEventHandler: Rokt.RoktEventHandler) {
                onEventHandler(eventType)
            }
        }
    }

    // A new SDK component is built whenever the execute id or plugin id changes
    val sdkComponent = remember(executeId + pluginId) {
        // Registration with applicationStateRepository happens only when no pluginId is given. The
        // callback is wrapped in a WeakReference, so while composed it stays alive because the
        // remember above holds it strongly. The event listener is filed under
        // RoktUtils.withUniqueSuffix(viewName).
        if (pluginId == null) {
            Rokt.roktImplementation.appProvider.applicationStateRepository.addExecuteStateBag(
                executeId,
                viewName,
                attributes,
                WeakReference(callback),
                roktEventCallback = roktEventCallback
            )
            Rokt.roktImplementation.appProvider.applicationStateRepository
                .addEventListener(RoktUtils.withUniqueSuffix(viewName), eventListener)
        }
        val appProvider = Rokt.roktImplementation.appProvider
        // A null pluginId becomes an empty string for the component. The temporary execute
        // lifecycle is looked up by timeStampedViewName, or by an empty string when that is null.
        DaggerRoktSdkComponent.factory().create(
            appProvider,
            PartnerDataInfo(
                executeId = executeId,
                viewName = viewName,
                attributes = attributes,
                partnerAppConfigMode = partnerAppConfigMode
            ),
            pluginId.orEmpty(),
            executeId,
            appProvider.applicationStateRepository.getTempExecuteLifecycle(timeStampedViewName.orEmpty())
        )
    }

    ProvideViewModelFactory(sdkComponent.viewModelFactory) {
        // daggerViewModel needs a store owner; without one, nothing below is composed and no
        // effect starts.
        if (LocalViewModelStoreOwner.current != null) {
            // It uses the same key string as the component, so a new executeId or pluginId pair
            // gets a fresh view model.
            val model = daggerViewModel<RoktViewModel>(executeId + pluginId)
            val customTabLauncher = rememberCustomTabLauncher(
                CustomTabEventHandler(model),
                CustomTabUrlErrorHandler(model)
            )
            val darkModeEnabled = rememberIsDarkModeEnabled(partnerAppConfigMode?.colorMode)
            val closeRequested = remember { mutableStateOf(false) }
            val context = LocalContext.current

            if (sdkTriggered) {
                // Keyed on darkModeEnabled, so switching colour mode cancels this effect and loads
                // the layout again with the new value.
                LaunchedEffect(darkModeEnabled) {
                    roktScreenLoadLayoutEvent(pluginId, model, location, darkModeEnabled)
                }
                if (!fulfillmentAttributes.isNullOrEmpty()) {
                    // Keyed on the map itself, so a map that compares unequal to the previous one
                    // captures the attributes again.
                    LaunchedEffect(fulfillmentAttributes) {
                        roktScreenCaptureAttributes(model, fulfillmentAttributes)
                    }
                }
                val effect = model.effect
                LaunchedEffect(effect) {
                    // The setter lets collected effects set closeRequested, which
                    // RoktScreenContent receives below.
                    roktScreenEffectCollector(model, context, customTabLauncher, { closeRequested.value = it }, executeId)
                }
                val navController = rememberNavController()
                val viewState = model.viewState.collectAsState()
                // Until the view state is Success, nothing is drawn and the loaded-event collector
                // does not run.
                if (viewState.value is Success) {
                    // Fall back to the plugin id of the loaded view state when none was passed in
                    val currentPluginId = pluginId
                        ?: ((viewState.value as? Success)?.model as? RoktSdkContract.SdkViewState)?.pluginId
                        ?: ""
                    // The same appProvider is supplied under three locals, so readers of any of
                    // them get one shared instance.
                    CompositionLocalProvider(
                        LocalAppProvider provides Rokt.roktImplementation.appProvider,
                        LocalDataProvider provides Rokt.roktImplementation.appProvider,
                        LocalCoreDependencies provides Rokt.roktImplementation.appProvider,
                        LocalSdkProvider provides sdkComponent,
                        LocalPluginId provides currentPluginId,
                        LocalFontFamilyStore provides model.fontFamilyStore,
                        LocalImageLoader provides Rokt.roktImplementation.imageLoader
                    ) {
                        RoktScreenContent(modifier, navController, viewState, model, closeRequested)
                    }
                    // The Unit key means this starts once when Success is first composed and is
                    // cancelled if the state leaves Success.
                    LaunchedEffect(Unit, LoadedEventCollector(model))
                }
            }
        }
    }
}

/**
 * Watches each gesture in [pass] and calls [onTap] when a pointer goes down and up again
 * without being cancelled. Does nothing when [onTap] is null.
 */
suspend fun PointerInputScope.interceptTap(pass: PointerEventPass = PointerEventPass.Initial, onTap: (() -> Unit)? = null) {
    coroutineScope {
        // A null onTap ends the scope at once, so no gesture is awaited or consumed.
        if (onTap == null) return@coroutineScope
        awaitEachGesture {
            // requireUnconsumed = false lets a down be seen even if another handler already
            // consumed it. The default Initial pass sees events before descendants do.
            awaitFirstDown(requireUnconsumed = false, pass = pass)
            val up = waitForUpOrCancellation(pass)
            if (up != null) {
                // Consuming the up on this pass marks it as consumed for handlers that run later,
                // which then see a consumed event.
                up.consume()
                onTap()
            }
        }
    }
}
