package rokt.plugin

import app.ui.model.Leg
import app.ui.model.ResponsiveState

/**
 * UI state of the plugin: the content to render and its component state.
 */
internal data class State(
    val data: Leg,
    val componentState: ResponsiveState
)
