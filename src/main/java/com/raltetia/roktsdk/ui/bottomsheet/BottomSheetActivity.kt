/*
 * Shows a placement inside a Compose modal bottom sheet in its own activity, with its events going
 * to a view model. The companion's startActivity packs partner data, plugin id and execute id into
 * the intent; onCreate reads them back, builds a DI component and a RoktViewModel, and routes the
 * view model's effects to URL opening or closing. The view state drives what is drawn: only a
 * Success state composes ScreenContent, which hosts the sheet, and BottomSheetPlacement fills the
 * sheet and reports interaction events through setEvent. A back press or a confirmed swipe hides
 * the sheet; the effect keyed on the sheet value then calls handleBottomSheetAtHiddenState, which
 * sends DismissEvent and finishes the activity.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.LocalAppProvider
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.ui.DistributionComponent
import com.raltetia.roktsdk.ui.RoktViewModel
import com.raltetia.roktsdk.ui.rememberRoktSdkState
import customtab.OpenUrlRequest
import com.raltetia.roktsdk.di.LocalDataProvider
import com.raltetia.roktsdk.di.LocalCoreDependencies
import com.raltetia.roktsdk.di.LocalFontFamilyStore
import com.raltetia.roktsdk.di.LocalPluginId
import app.di2.ProvideViewModelFactory
import app.di2.daggerViewModel
import stateflow.collectStateFlow
import com.raltetia.roktsdk.di.LocalImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import composeutils.rememberCustomTabLauncher
import composeutils.rememberIsDarkModeEnabled
import layouts.LayerMerger
import app.ui.model.BottomSheetUiModel
import app.ui.model.ResponsiveState
import app.core.RoktUtils
import window.rememberBreakpoint
import window.rememberWindowSize
import utils.openUrl
import app.viewmodel.DarkModeChangedEvent
import app.viewmodel.DismissEvent
import app.viewmodel.FirstUserInteractionEvent
import app.viewmodel.LoadedEvent
import app.viewmodel.PlacementInteractiveEvent
import app.viewmodel.PlacementReadyEvent
import app.viewmodel.SessionEndEvent
import app.viewmodel.SessionStartEvent
import app.viewmodel.Success
import app.viewmodel.UrlError
import app.viewmodel.copyWithMoveToNextOffer
import app.viewmodel.ViewModelEventBase

internal class BottomSheetActivity : ComponentActivity() {
    @OptIn(ExperimentalMaterialApi::class)
    companion object {
        /**
         * Log tag for the sheet-state messages written from ScreenContent.
         */
        private const val TAG = "BottomSheetActivity"
        fun startActivity(
            activity: Activity,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String
        ) {
            // The extra keys here must match the ones onCreate reads; "PARTNER_ID" carries the
            // whole parcelable PartnerDataInfo, not a plain id string.
            val bottomSheetActivity = Intent(activity, BottomSheetActivity::class.java)
                .putExtra("PARTNER_ID", partnerDataInfo)
                .putExtra("PLUGIN_ID", pluginId)
                .putExtra("EXECUTE_ID", executeId)
            activity.startActivity(bottomSheetActivity)
        }
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    internal fun ScreenContent(
        viewState: RoktSdkContract.SdkViewState,
        viewModel: RoktViewModel,
        navController: NavHostController,
    ) {
        // Keyed on the model's hashCode, so a new model with the same hash reuses the remembered
        // instance and the placement keeps a stable input across recompositions; the cast runs
        // before the type check below.
        val memoizedUiModel = remember(viewState.uiModel.hashCode()) {
            viewState.uiModel
        } as BottomSheetUiModel
        val uiModel = viewState.uiModel
        if (uiModel is BottomSheetUiModel) {
            // Captured by confirmValueChange below: when it is false, the sheet state refuses
            // user-driven value changes such as dragging the sheet down or tapping the scrim.
            val allowBackdropToClose = uiModel.allowBackdropToClose
            val coroutineScope = rememberCoroutineScope()
            // Starts Expanded, and skipHalfExpanded leaves only Expanded and Hidden, so any close
            // goes straight to Hidden.
            val modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Expanded,
                confirmValueChange = {
                    allowBackdropToClose
                },
                skipHalfExpanded = true,
            )
            // Starts true, so the first time the sheet reaches Hidden it counts as a close and not
            // a request to reopen.
            val isSheetOpened = remember { mutableStateOf(true) }

            ModalBottomSheetLayout(
                sheetContent = {
                    BottomSheetPlacement(
                        uiModel = memoizedUiModel,
                        componentState = viewState.componentState,
                        navController = navController,
                        modifier = Modifier.animateContentSize(),
                    ) {
                        // Every event raised inside the placement goes straight to the view model.
                        viewModel.setEvent(it)
                    }
                    Spacer(Modifier.fillMaxWidth())
                },
                modifier = Modifier.semantics {
                    // Turning this off keeps test tags from being exposed as Android resource ids
                    // for the subtree.
                    testTagsAsResourceId = false
                },
                sheetState = modalBottomSheetState,
                sheetBackgroundColor = Color.Transparent,
                scrimColor = uiModel.backDropBackgroundColor,
            ) {
                // Content behind sheet
            }

            // Back press animates the sheet closed instead of finishing at once; finishing happens
            // after the sheet settles at Hidden.
            BackHandler {
                onFinish(coroutineScope, modalBottomSheetState)
            }

            // Re-runs whenever the settled sheet value changes, for example Expanded to Hidden
            // after hide() or a swipe.
            LaunchedEffect(modalBottomSheetState.currentValue) {
                when (modalBottomSheetState.currentValue) {
                    ModalBottomSheetValue.Hidden -> {
                        handleBottomSheetAtHiddenState(
                            isSheetOpened,
                            modalBottomSheetState,
                            onEventSent = {
                                viewModel.setEvent(it)
                            }
                        )
                    }
                    else -> {
                        // Non-hidden values are only logged.
                        Log.i(TAG, "Bottom sheet ${modalBottomSheetState.currentValue} state")
                    }
                }
            }
        }
    }

    /**
     * Builds the SDK state from the current window size and breakpoint, lays out the placement's
     * layers and sends PlacementReadyEvent, PlacementInteractiveEvent and
     * FirstUserInteractionEvent through onEventSent.
     */
    @Composable
    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    fun BottomSheetPlacement(
        uiModel: BottomSheetUiModel,
        componentState: ResponsiveState,
        navController: NavHostController,
        modifier: Modifier = Modifier,
        onEventSent: (ViewModelEventBase) -> Unit,
    ) {
        // The breakpoint is worked out from the component state's breakpoint values against the
        // host activity's window.
        val sdkState = rememberRoktSdkState(
            rememberWindowSize(RoktUtils.getActivity(LocalContext.current)),
            rememberBreakpoint(RoktUtils.getActivity(LocalContext.current), componentState.breakpoints.values.toList()),
            navController = navController,
        )

        // Keyed on Unit, so the ready event goes out once while this placement stays in
        // composition.
        LaunchedEffect(Unit) {
            onEventSent(PlacementReadyEvent)
        }

        // Both flags are only ever set to true here, so each guarded event below fires at most
        // once per composition.
        var isInteracted: Boolean by remember { mutableStateOf(false) }
        var isInteractive: Boolean by remember { mutableStateOf(false) }

        // A back press reaching this handler reports DismissEvent to the view model.
        BackHandler(true) {
            onEventSent(DismissEvent)
        }

        // Returning false from the interop filter leaves every touch unconsumed, so children still
        // get it; the filter only records that a touch happened. The first global layout pass
        // marks the placement interactive.
        val mModifier =
            modifier.pointerInteropFilter {
                isInteracted = true
                false
            }.onGloballyPositioned {
                if (!isInteractive) {
                    isInteractive = true
                }
            }
        // Each child item is rendered by DistributionComponent, with the shared window size,
        // breakpoint and SDK state passed down.
        LayerMerger.Layout(
            uiModel,
            sdkState.windowSize,
            sdkState.breakpoint,
            componentState,
            onEventSent,
            { item, childModifier ->
                DistributionComponent(
                    item,
                    sdkState.windowSize,
                    sdkState.breakpoint,
                    sdkState,
                    componentState,
                    onEventSent,
                    childModifier
                )
            },
            mModifier,
        )

        // The effect enters composition when the flag turns true and, keyed on Unit, does not run
        // again on later recompositions.
        if (isInteractive) {
            LaunchedEffect(Unit) {
                onEventSent(PlacementInteractiveEvent)
            }
        }

        // Same pattern as above: the first touch sends FirstUserInteractionEvent once.
        if (isInteracted) {
            LaunchedEffect(Unit) {
                onEventSent(FirstUserInteractionEvent)
            }
        }
    }

    /**
     * Runs in the given scope so hide() can suspend for the close animation. withResults sets
     * RESULT_OK, and a non-null result replaces the activity's own intent through setIntent. Once
     * hidden, the sheet-value effect finishes the activity.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private fun onFinish(
        scope: CoroutineScope,
        modalBottomSheetState: ModalBottomSheetState,
        withResults: Boolean = false,
        result: Intent? = null
    ) {
        scope.launch {
            if (withResults) {
                setResult(RESULT_OK)
            }
            if (result != null) {
                setIntent(result)
            }
            modalBottomSheetState.hide()
        }
    }

    /**
     * Marks the sheet open before show(), so the next Hidden state is treated as a close.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private suspend fun initializeModalLayout(
        isSheetOpened: MutableState<Boolean>,
        modalBottomSheetState: ModalBottomSheetState
    ) {
        isSheetOpened.value = true
        modalBottomSheetState.show()
    }

    /**
     * Picks between reopening and closing when the sheet reaches Hidden. Within this class the
     * flag is never set back to false, so in practice this sends DismissEvent and then finishes.
     */
    @OptIn(ExperimentalMaterialApi::class)
    suspend fun handleBottomSheetAtHiddenState(
        isSheetOpened: MutableState<Boolean>,
        modalBottomSheetState: ModalBottomSheetState,
        onEventSent: (ViewModelEventBase) -> Unit
    ) {
        if (!isSheetOpened.value) {
            initializeModalLayout(isSheetOpened, modalBottomSheetState)
        } else {
            onEventSent.invoke(DismissEvent)
            finish()
        }
    }

    /**
     * Reads the launch extras, stops early if the execution is not reported as successful or the
     * partner data is missing, and otherwise composes the SDK UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val partnerDataInfo: PartnerDataInfo? = intent.extras?.let {
            // From API 33 the typed getParcelable is used; older versions fall back to the
            // deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "PARTNER_ID",
                    PartnerDataInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("PARTNER_ID")
            }
        }
        // A missing plugin or execute id becomes an empty string instead of null.
        val pluginId = intent.getStringExtra("PLUGIN_ID") ?: ""
        val executeId = intent.getStringExtra("EXECUTE_ID") ?: ""

        // Finishing before setContent means nothing is drawn when either check fails.
        if (!Rokt.roktImplementation.isExecuteSuccess(executeId) || partnerDataInfo == null) {
            finish()
            return
        }

        setContent {
            val appProvider = Rokt.roktImplementation.appProvider
            // Remembered, so the DI component is created once and not on every recomposition.
            val sdkProvider = remember {
                // The temporary execute lifecycle is looked up by the partner data's timestamped
                // view name, using an empty name when it is null.
                DaggerRoktSdkComponent.factory().create(
                    appProvider,
                    partnerDataInfo,
                    pluginId,
                    executeId,
                    appProvider.applicationStateRepository
                        .getTempExecuteLifecycle(partnerDataInfo.timeStampedViewName.orEmpty()),
                )
            }
            ProvideViewModelFactory(sdkProvider.viewModelFactory) {
                // The view model is only created when a ViewModelStoreOwner is available;
                // otherwise nothing is composed under the factory.
                if (LocalViewModelStoreOwner.current != null) {
                    val viewModel: RoktViewModel = daggerViewModel()
                    // The first callback ends the session with the launcher's result; the second
                    // forwards any other event unchanged.
                    val customTabLauncher =
                        rememberCustomTabLauncher(
                            { viewModel.setEvent(SessionEndEvent(it)) },
                            { viewModel.setEvent(it) }
                        )

                    val context = LocalContext.current

                    // The color mode from the partner config decides dark mode, and each change
                    // sends DarkModeChangedEvent to the view model.
                    val isDarkModeEnabled =
                        rememberIsDarkModeEnabled(partnerDataInfo.partnerAppConfigMode?.colorMode)
                    LaunchedEffect(isDarkModeEnabled) {
                        viewModel.setEvent(DarkModeChangedEvent(isDarkModeEnabled))
                    }

                    // App, data and core-dependency locals all receive the same appProvider
                    // instance.
                    CompositionLocalProvider(
                        LocalAppProvider provides Rokt.roktImplementation.appProvider,
                        LocalDataProvider provides Rokt.roktImplementation.appProvider,
                        LocalCoreDependencies provides Rokt.roktImplementation.appProvider,
                        LocalSdkProvider provides sdkProvider,
                        LocalPluginId provides pluginId,
                        LocalFontFamilyStore provides viewModel.fontFamilyStore,
                        LocalImageLoader provides Rokt.roktImplementation.imageLoader,
                    ) {
                        val navController = rememberNavController()

                        // filterIsInstance keeps only values of type Effect from the view model's
                        // effect stream.
                        val effectFlow: Flow<RoktSdkContract.Effect> = viewModel.effect.filterIsInstance()
                        LaunchedEffect(effectFlow) {
                            effectFlow
                                .onEach { effect ->
                                    when (effect) {
                                        is RoktSdkContract.Effect.OpenUrlInternal -> try {
                                            // Internal URLs open through the custom tab launcher;
                                            // if no activity can handle them, the exception
                                            // becomes a UrlError that carries the same
                                            // moveToNextOffer flag.
                                            customTabLauncher.launch(
                                                OpenUrlRequest(
                                                    effect.url,
                                                    effect.moveToNextOffer,
                                                ),
                                            )
                                        } catch (exception: ActivityNotFoundException) {
                                            viewModel.setEvent(
                                                UrlError(
                                                    exception,
                                                    effect.moveToNextOffer
                                                )
                                            )
                                        }

                                        is RoktSdkContract.Effect.OpenUrlExternal -> openUrl(
                                            context,
                                            effect.url,
                                            { viewModel.setEvent(SessionStartEvent(effect.moveToNextOffer)) },
                                            { viewModel.setEvent((it.copyWithMoveToNextOffer(effect.moveToNextOffer))) },
                                        )

                                        RoktSdkContract.Effect.ClosePlacement -> {
                                            // Finishes immediately, without first animating the
                                            // sheet to Hidden.
                                            this@BottomSheetActivity.finish()
                                        }

                                        else -> Unit
                                    }
                                }
                                .collect()
                        }

                        // The view model's state flow is collected as Compose state, so each new
                        // value recomposes the branch below.
                        val viewState by viewModel.viewState
                            .collectStateFlow()

                        // Only Success renders anything. Every other state leaves the screen
                        // empty.
                        when (val currentViewState = viewState) {
                            is Success -> {
                                // The Success model is cast to SdkViewState before it is passed to
                                // ScreenContent.
                                ScreenContent(
                                    viewState = currentViewState.model as RoktSdkContract.SdkViewState,
                                    viewModel = viewModel,
                                    navController = navController
                                )
                                // LoadedEvent is sent once when the Success branch first enters
                                // composition and is not sent again while the branch stays.
                                LaunchedEffect(Unit) {
                                    viewModel.setEvent(LoadedEvent)
                                }
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
