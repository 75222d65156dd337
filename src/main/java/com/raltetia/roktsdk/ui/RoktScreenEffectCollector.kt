/*
 * Collects the view model's effect stream and turns each effect into a UI action: opening a URL in
 * a custom tab or externally, closing the placement, or starting a bottom sheet or overlay
 * activity. Internal URLs go through the given result launcher, and a missing handler activity is
 * sent back to the view model as a UrlError. External opens report either a session start or an
 * error. Effects not matched here are ignored. The call suspends while the effect flow keeps
 * emitting, so it runs in a coroutine tied to the screen.
 */
package com.raltetia.roktsdk.ui

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity
import customtab.OpenUrlRequest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.viewmodel.UrlError
import app.viewmodel.SessionStartEvent
import utils.openUrl

internal suspend fun roktScreenEffectCollector(
    viewModel: RoktViewModel,
    context: Context,
    customTabLauncher: ManagedActivityResultLauncher<OpenUrlRequest, Boolean>,
    closePlacement: (Boolean) -> Unit,
    executeId: String
) {
    // collect() with no action only drives the flow, so all handling happens inside onEach.
    viewModel.effect.onEach { effect ->
        when (effect) {
            is RoktSdkContract.Effect.OpenUrlInternal -> handleInternalUrl(viewModel, customTabLauncher, effect)
            is RoktSdkContract.Effect.OpenUrlExternal -> handleExternalUrl(viewModel, context, effect)
            RoktSdkContract.Effect.ClosePlacement -> {
                closePlacement.invoke(true)
            }

            is RoktSdkContract.Effect.OpenBottomSheetLayout -> {
                // The activity is held by a reference whose get() may return null; if it has been
                // released, no activity is started.
                effect.activity.get()?.let {
                    BottomSheetActivity.startActivity(
                        it,
                        effect.partnerDataInfo,
                        effect.pluginId,
                        executeId
                    )
                }
            }

            is RoktSdkContract.Effect.OpenOverlayLayout -> {
                effect.activity.get()?.let {
                    OverlayActivity.startActivity(
                        it,
                        effect.partnerDataInfo,
                        effect.pluginId,
                        executeId
                    )
                }
            }

            else -> Unit
        }
    }.collect()
}

private fun handleInternalUrl(
    viewModel: RoktViewModel,
    customTabLauncher: ManagedActivityResultLauncher<OpenUrlRequest, Boolean>,
    effect: RoktSdkContract.Effect.OpenUrlInternal
) {
    try {
        customTabLauncher.launch(OpenUrlRequest(effect.url, effect.moveToNextOffer))
    } catch (e: ActivityNotFoundException) {
        viewModel.setEvent(UrlError(e, effect.moveToNextOffer))
    }
}

// Reports either the opened URL or the failure, carrying the effect's moveToNextOffer flag
private fun handleExternalUrl(
    viewModel: RoktViewModel,
    context: Context,
    effect: RoktSdkContract.Effect.OpenUrlExternal
) {
    openUrl(
        context,
        effect.url,
        { viewModel.setEvent(SessionStartEvent(effect.moveToNextOffer)) },
        { urlError: UrlError -> viewModel.setEvent(urlError.copy(moveToNextOffer = effect.moveToNextOffer)) }
    )
}
