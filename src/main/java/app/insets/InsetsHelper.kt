package app.insets

import android.view.WindowInsetsController

object InsetsHelper {
    /** Hidden system bars come back for a moment when the user swipes from the edge. */
    fun configureBehavior(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
