/*
 * Owns a PopupWindow and an optional callback, with spacing computed as 8 dp in pixels for the
 * given context.
 */
package app.ui.actions

import android.content.Context
import android.widget.PopupWindow
import app.consent.ui.SwitchingFunction
import app.model2.UiState
import app.support.Dimensions

class PopupDismissListener(
    val context: Context?,
    val theme: UiState,
) : PopupWindow.OnDismissListener {
    val popup: PopupWindow = PopupWindow()
    var callback: SwitchingFunction? = null

    val spacing get() = Dimensions.dpToPx(8, context)

    override fun onDismiss() {
        // Dismisses only if still showing.
        if (popup.isShowing) {
            popup.dismiss()
        }
    }
}
