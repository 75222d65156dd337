/*
 * Shows an offer placement full-screen in its own activity, started through the companion's
 * startActivity, which packs the partner data, plugin id and execute id into the intent. onCreate
 * reads them back and closes at once unless the execute id is reported successful and the partner
 * data was parsed. Otherwise it builds an SDK component, obtains a RoktViewModel from it and
 * forwards dark-mode changes to it. It reacts to the view model's effects by closing or opening
 * URLs, and draws OverlayScreen once the view state holds an OverlayUiModel.
 */
package com.raltetia.roktsdk.ui.overlay

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.RoktSdkContract.Effect
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.LocalAppProvider
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.ui.RoktViewModel
import composeutils.rememberCustomTabLauncher
import composeutils.rememberIsDarkModeEnabled
import customtab.OpenUrlRequest
import com.raltetia.roktsdk.di.LocalDataProvider
import app.di2.ProvideViewModelFactory
import app.di2.daggerViewModel
import com.raltetia.roktsdk.di.LocalFontFamilyStore
import com.raltetia.roktsdk.di.LocalPluginId
import com.raltetia.roktsdk.di.LocalCoreDependencies
import com.raltetia.roktsdk.di.LocalImageLoader
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import stateflow.collectStateFlow
import app.ui.model.OverlayUiModel
import utils.openUrl
import app.viewmodel.DarkModeChangedEvent
import app.viewmodel.LoadedEvent
import app.viewmodel.PlacementReadyEvent
import app.viewmodel.SessionEndEvent
import app.viewmodel.SessionStartEvent
import app.viewmodel.Success
import app.viewmodel.UrlError

internal class OverlayActivity : ComponentActivity() {
    companion object {
        /**
         * The three extra keys written here must match the keys onCreate reads. The partner data
         * travels as a Parcelable under "PARTNER_ID". No flags are added, so the overlay opens in
         * the caller's task, above the calling activity.
         */
        fun startActivity(
            activity: Activity,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
        ) {
            val launchIntent = Intent(activity, OverlayActivity::class.java)
                .putExtra("PARTNER_ID", partnerDataInfo)
                .putExtra("PLUGIN_ID", pluginId)
                .putExtra("EXECUTE_ID", executeId)
            activity.startActivity(launchIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run before setContent, because the activity lifecycle and the
        // view-model store have to be set up before composition starts.
        super.onCreate(savedInstanceState)
        val partnerDataInfo =
            intent.extras?.let { extras ->
                if (Build.VERSION.SDK_INT >= 33) {
                    extras.getParcelable("PARTNER_ID", PartnerDataInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelable<PartnerDataInfo>("PARTNER_ID")
                }
            }
        // Missing string extras become empty strings, so the calls below always receive a non-null
        // String.
        val pluginId = intent.getStringExtra("PLUGIN_ID") ?: ""
        val executeId = intent.getStringExtra("EXECUTE_ID") ?: ""

        // In this branch no content is set, so the activity closes without drawing anything.
        if (!Rokt.roktImplementation.isExecuteSuccess(executeId) || partnerDataInfo == null) {
            finish()
        } else {
            setContent {
                val appProvider = Rokt.roktImplementation.appProvider
                // remember builds the component once for this composition instead of on every
                // recomposition. Because setContent runs again when the activity is recreated, a
                // recreated activity gets a new component.
                val sdkProvider = remember {
                    DaggerRoktSdkComponent.factory().create(
                        appProvider,
                        partnerDataInfo,
                        pluginId,
                        executeId,
                        appProvider.applicationStateRepository
                            .getTempExecuteLifecycle(partnerDataInfo.timeStampedViewName ?: ""),
                    )
                }
                // Makes sdkProvider's view-model factory available so that daggerViewModel below
                // can construct RoktViewModel through the component.
                ProvideViewModelFactory(factory = sdkProvider.viewModelFactory) {
                    // Composition continues only when a ViewModelStoreOwner is present. Otherwise
                    // this lambda composes nothing.
                    LocalViewModelStoreOwner.current?.let {
                        val viewModel = daggerViewModel<RoktViewModel>()
                        val context = LocalContext.current
                        // Results from the custom tab return to the view model. Navigation is sent
                        // as a SessionEndEvent, and errors are passed through unchanged as events.
                        val customTabLauncher =
                            rememberCustomTabLauncher(
                                onNavigated = {
                                    viewModel.setEvent(SessionEndEvent(it))
                                },
                                onError = { viewModel.setEvent(it) },
                            )
                        // colorMode is null when the partner data has no app config mode. The
                        // nullable value is passed on as it is.
                        val partnerModeValue = partnerDataInfo.partnerAppConfigMode?.colorMode
                        val isDarkModeEnabled = rememberIsDarkModeEnabled(partnerModeValue)
                        // Keyed on the flag, so the event is sent on first composition and again
                        // each time the dark-mode value changes.
                        LaunchedEffect(isDarkModeEnabled) {
                            viewModel.setEvent(DarkModeChangedEvent(isDarkModeEnabled))
                        }

                        // collect suspends for as long as this effect stays in composition and is
                        // cancelled when it leaves. Each effect emitted during that time is
                        // handled in order.
                        LaunchedEffect(viewModel.effect) {
                            viewModel.effect.onEach { effect ->
                                when (effect) {
                                    Effect.ClosePlacement -> {
                                        finish()
                                    }

                                    is Effect.OpenUrlExternal -> {
                                        // Both callbacks carry the effect's moveToNextOffer, so
                                        // the view model learns whether the next offer should
                                        // follow the session start or the error.
                                        openUrl(
                                            context = context,
                                            url = effect.url,
                                            onSessionStart = {
                                                viewModel.setEvent(SessionStartEvent(effect.moveToNextOffer))
                                            },
                                            onError = { viewModel.setEvent(it.copy(moveToNextOffer = effect.moveToNextOffer)) },
                                        )
                                    }

                                    is Effect.OpenUrlInternal -> {
                                        // launch can throw ActivityNotFoundException when no
                                        // activity can handle the request. Catching it here
                                        // reports a UrlError and keeps the exception from escaping
                                        // and ending this collecting coroutine.
                                        try {
                                            customTabLauncher.launch(
                                                OpenUrlRequest(
                                                    url = effect.url,
                                                    moveToNextOffer = effect.moveToNextOffer,
                                                ),
                                            )
                                        } catch (exception: ActivityNotFoundException) {
                                            viewModel.setEvent(
                                                UrlError(
                                                    throwable = exception,
                                                    moveToNextOffer = effect.moveToNextOffer,
                                                ),
                                            )
                                        }
                                    }
                                }
                            }.collect()
                        }

                        LaunchedEffect(viewModel.effect) {
                            viewModel.effect.onEach { effect ->
                                when (effect) {
                                    Effect.ClosePlacement -> {
                                        finish()
                                    }

                                    is Effect.OpenUrlExternal -> {
                                        openUrl(
                                            context = context,
                                            url = effect.url,
                                            onSessionStart = {
                                                viewModel.setEvent(SessionStartEvent(effect.moveToNextOffer))
                                            },
                                            onError = { viewModel.setEvent(it.copy(moveToNextOffer = effect.moveToNextOffer)) },
                                        )
                                    }

                                    is Effect.OpenUrlInternal -> {
                                        try {
                                            customTabLauncher.launch(
                                                OpenUrlRequest(
                                                    url = effect.url,
                                                    moveToNextOffer = effect.moveToNextOffer,
                                                ),
                                            )
                                        } catch (exception: ActivityNotFoundException) {
                                            viewModel.setEvent(
                                                UrlError(
                                                    throwable = exception,
                                                    moveToNextOffer = effect.moveToNextOffer,
                                                ),
                                            )
                                        }
                                    }
                                }
                            }.collect()
                        }

                        // Reading viewState.value during composition subscribes this block, so a
                        // new state value triggers recomposition.
                        val viewState = viewModel.viewState.collectStateFlow()
                        // The nav controller is remembered across recompositions and passed to
                        // OverlayScreen as its navigator.
                        val navController = rememberNavController()
                        val currentViewState = viewState.value
                        // Only a Success state whose model is an SdkViewState holding an
                        // OverlayUiModel draws the overlay. Any other state composes nothing in
                        // this activity.
                        if (currentViewState is Success && currentViewState.model is RoktSdkContract.SdkViewState) {
                            if (currentViewState.model.uiModel is OverlayUiModel) {
                                // The same appProvider object is provided under three locals,
                                // together with the SDK component, plugin id, font store and image
                                // loader, so that every composable inside OverlayScreen can read
                                // them.
                                CompositionLocalProvider(
                                    LocalAppProvider provides Rokt.roktImplementation.appProvider,
                                    LocalDataProvider provides Rokt.roktImplementation.appProvider,
                                    LocalCoreDependencies provides Rokt.roktImplementation.appProvider,
                                    LocalSdkProvider provides sdkProvider,
                                    LocalPluginId provides pluginId,
                                    LocalFontFamilyStore provides viewModel.fontFamilyStore,
                                    LocalImageLoader provides Rokt.roktImplementation.imageLoader,
                                ) {
                                    // With a Unit key, this runs once each time this branch enters
                                    // composition, not on every recomposition.
                                    LaunchedEffect(Unit) { viewModel.setEvent(PlacementReadyEvent) }
                                    val overlayUiModel =
                                        remember(currentViewState.model.uiModel.hashCode()) {
                                            currentViewState.model.uiModel as OverlayUiModel
                                        }
                                    OverlayScreen(
                                        uiModel = overlayUiModel,
                                        componentState = currentViewState.model.componentState,
                                        onAction = viewModel::setEvent,
                                        navigator = navController,
                                        modifier =
                                            Modifier.semantics(
                                                mergeDescendants = false,
                                            ) {
                                                // Test tags in this subtree are not exposed as
                                                // resource ids. animateContentSize animates the
                                                // overlay whenever its measured size changes.
                                                testTagsAsResourceId = false
                                            }.animateContentSize(),
                                    )
                                }
                                // LoadedEvent is sent once each time the overlay branch enters
                                // composition. It sits outside the providers but inside the same
                                // OverlayUiModel check.
                                LaunchedEffect(Unit) { viewModel.setEvent(LoadedEvent) }
                            }
                        }
                    }
                }
            }
        }
    }
}
