package app.uikit

import androidx.activity.compose.BackHandler
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.screens.content
import app.state.Composer

object UiKit {
    fun withShape(modifier: Modifier, shape: Shape) = modifier.clip(shape)

    /** BackHandler as lowered code calls it: bit 0 of [defaults] leaves enabled at its default, true. */
    fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.content(changed) { BackHandler(enabled || defaults and 1 != 0, onBack) }
}
