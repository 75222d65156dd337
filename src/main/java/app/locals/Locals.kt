/*
 * Holds the composition local that hands composables the screen controller.
 */
package app.locals

import androidx.compose.runtime.staticCompositionLocalOf
import app.controller.ScreenController

object Locals {
    /**
     * Reading it with no provider throws.
     */
    val screenController = staticCompositionLocalOf<ScreenController> { error("no ScreenController provided") }
}
