/*
 * Draws a box filled with black at 40% opacity over the area the modifier gives it, inside the
 * composer's content.
 */
package app.backdrop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.screens.content
import app.state.Composer

object Backdrop {
    fun render(modifier: Modifier, composer: Composer, changed: Int) = composer.content(changed) {
        Box(modifier.background(Color.Black.copy(alpha = 0.4f)))
    }
}
