/*
 * Draws an overlay placement. A full-window backdrop is tinted with the layout's color and aligned
 * as the layout says, and its children are drawn in a column. Each child is rendered by
 * RenderUiModel, and the supplied content lambda turns distribution items into a
 * DistributionComponent. All events, a backdrop dismissal included, go to onAction.
 */
package com.raltetia.roktsdk.ui.overlay

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.animation.RenderUiModel
import app.ui.model.OverlayUiModel
import app.ui.model.ResponsiveState
import app.viewmodel.DismissEvent
import com.raltetia.roktsdk.ui.DistributionComponent
import com.raltetia.roktsdk.ui.rememberRoktSdkState
import window.rememberWindowSize

/**
 * The overlay placement: its backdrop over the whole window (a tap on it dismisses where the
 * layout allows), and the overlay's children drawn in place by the renderers, its distribution
 * showing the current offer.
 */
@Composable
internal fun OverlayScreen(
    uiModel: OverlayUiModel,
    componentState: ResponsiveState,
    onAction: (Any?) -> Unit,
    navigator: NavHostController,
    modifier: Modifier = Modifier,
) {
    // Throws ClassCastException when the composition is hosted by a context that is not an
    // Activity.
    val windowSize = rememberWindowSize(LocalContext.current as Activity)
    // The breakpoint is 1 here and also in the two render calls below.
    val sdkState = rememberRoktSdkState(windowSize, 1, navigator)
    val backdrop = Modifier.fillMaxSize().background(uiModel.backDropBackgroundColor)
    // Only when the layout allows it does a tap on the backdrop send DismissEvent; otherwise the
    // backdrop is only painted.
    Box(
        if (uiModel.allowBackdropToClose) backdrop.clickable { onAction(DismissEvent) } else backdrop,
        contentAlignment = uiModel.overlayAlignment,
    ) {
        // When the layout gives no background color the column is transparent, so the backdrop
        // shows through.
        Column(modifier.background(uiModel.backgroundColor ?: Color.Transparent)) {
            // Every child gets the same window size, state and event handler; the content lambda
            // draws each distribution item as the current offer.
            uiModel.children.forEach { child ->
                RenderUiModel(child, 1, windowSize, componentState, Modifier, content = { item, itemModifier ->
                    DistributionComponent(item, windowSize, 1, sdkState, componentState, onAction, itemModifier)
                }, onEventSent = onAction)
            }
        }
    }
}
