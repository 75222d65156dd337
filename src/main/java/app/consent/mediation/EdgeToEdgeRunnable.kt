/*
 * Adjusts the banner view after the dialog shows. In edge-to-edge mode it lets the dialog window
 * extend past its limits and into cutouts, hides the system bars, and stretches the view to fill
 * its parent at the given gravity. Otherwise it only caps the view's height.
 */
package app.consent.mediation

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import app.dialog.ConsentDialog
import app.insets.InsetsHelper

class EdgeToEdgeRunnable(
    private val edgeToEdge: Boolean,
    private val dialog: ConsentDialog,
    private val view: View,
    private val gravity: Int
) : Runnable {
    override fun run() {
        if (this.edgeToEdge) {
            this.dialog.window?.let { window ->
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )

                // Cutout mode needs API 28, and the attributes are reassigned so that the window
                // applies the change.
                if (Build.VERSION.SDK_INT >= 28) {
                    val params = window.attributes
                    window.attributes = params.also {
                        it.layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                }

                // From API 30 the insets controller hides the bars; older versions use system UI
                // visibility flags instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    window.insetsController?.apply {
                        hide(WindowInsets.Type.systemBars()) // Hide the system bars
                        InsetsHelper.configureBehavior(this)
                    }
                } else {
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
            }

            this.view.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = this@EdgeToEdgeRunnable.gravity
            }

            // From API 28 an insets listener handles the insets; below that, the padding is zeroed
            // so the view reaches the edges.
            if (Build.VERSION.SDK_INT >= 28) {
                this.view.setOnApplyWindowInsetsListener(EdgeToEdgeInsetsListener())
            } else {
                this.view.setPadding(0, 0, 0, 0)
            }

            // Asks for a new insets pass so that the listener or the zeroed padding takes effect.
            this.view.requestApplyInsets()
        } else {
            // Dividing by 1.25 caps the height at 80% of the display. With 2000px, an 1800px view
            // shrinks to 1600px, while shorter views keep their layout.
            val maxHeight =
                (this.dialog.context.resources.displayMetrics.heightPixels / 1.25).toInt()
            if (this.view.height > maxHeight) {
                val params = this.view.layoutParams as FrameLayout.LayoutParams
                params.height = maxHeight
                params.gravity = this.gravity
                this.view.layoutParams = params
            }
        }
    }
}
