/*
 * Gives the Compose host view a local name and keeps the strategy that disposes a composition when
 * its view leaves the window.
 */
package app.platform

import androidx.compose.ui.platform.ViewCompositionStrategy

typealias ComposeHostView = androidx.compose.ui.platform.ComposeView

object CompositionStrategies {
    val disposeOnDetach: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindow
}
