package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import app.animation.RenderUiModel
import app.ui.model.Leg
import app.ui.model.NodeWithChildren
import app.ui.model.ResponsiveState
import app.viewmodel.FirstOfferLoadedEvent
import app.viewmodel.OfferLoadedEvent
import app.viewmodel.ViewModelEventBase

/** A distribution of the offers' layouts: the view state's current offer, drawn by the renderers at the window's size. */
@Composable
internal fun DistributionComponent(
    item: Leg,
    windowSize: DpSize,
    breakpoint: Int,
    sdkState: RoktSdkState,
    componentState: ResponsiveState,
    onEventSent: (ViewModelEventBase) -> Unit,
    modifier: Modifier,
) {
    // The view model keeps the current offer's index in the state's width (and the offer count in its height).
    val index = componentState.width
    val offer = (item as NodeWithChildren).children.getOrNull(index) as Leg? ?: return
    // The first offer shown sends its page's impressions; a later one records that it is the current offer.
    var firstShown by remember { mutableStateOf(false) }
    LaunchedEffect(index) {
        onEventSent(if (firstShown) OfferLoadedEvent(index) else FirstOfferLoadedEvent(1))
        firstShown = true
    }
    RenderUiModel(offer, breakpoint, windowSize, componentState, modifier, onEventSent = onEventSent)
}
