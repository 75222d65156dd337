/*
 * Draws a bottom sheet's children in a Column over the sheet's background colour. Each child goes
 * through RenderUiModel with the same breakpoint, window size and state, and with the given
 * content and event callback.
 */
package layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import app.animation.RenderUiModel
import app.ui.model.BottomSheetUiModel
import app.ui.model.Leg
import app.ui.model.ResponsiveState
import app.viewmodel.ViewModelEventBase

/** Lays out a placement's layer: the bottom sheet's children, one under another, their distributions drawn by [content]. */
object LayerMerger {
    @Composable
    fun Layout(
        uiModel: BottomSheetUiModel,
        windowSize: DpSize,
        breakpoint: Int,
        componentState: ResponsiveState,
        onEventSent: (ViewModelEventBase) -> Unit,
        content: @Composable (Leg, Modifier) -> Unit,
        modifier: Modifier,
    ) {
        Column(modifier.background(uiModel.backgroundColor)) {
            // Each child gets a fresh Modifier, and only the Column takes the caller's modifier;
            // list order gives the top-to-bottom order.
            uiModel.children.forEach { child -> RenderUiModel(child, breakpoint, windowSize, componentState, Modifier, content = content, onEventSent = onEventSent) }
        }
    }
}
