package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import app.animation.RenderUiModel
import app.ui.model.Leg
import app.ui.model.ResponsiveState
import app.viewmodel.ViewModelEventBase

/** One node of a placement's layer, drawn by the renderers at the window's size. */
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
    RenderUiModel(item, 1, windowSize, componentState, modifier, onEventSent = onEventSent)
}
