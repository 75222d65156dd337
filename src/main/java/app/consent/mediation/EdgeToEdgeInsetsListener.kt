/*
 * Pads a view by the display cutout's safe insets whenever window insets arrive.
 */
package app.consent.mediation

import android.view.View
import android.view.WindowInsets

/** Keeps an edge-to-edge layer clear of the display cutout. */
class EdgeToEdgeInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val cutout = insets.displayCutout
        // No cutout gives 0 on every side, replacing any earlier padding.
        view.setPadding(cutout?.safeInsetLeft ?: 0, cutout?.safeInsetTop ?: 0, cutout?.safeInsetRight ?: 0, cutout?.safeInsetBottom ?: 0)
        return insets
    }
}
