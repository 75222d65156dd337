package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.analytics.ScreenName
import app.state.Composer
import kotlinx.coroutines.flow.MutableStateFlow

object ScreenUtils {
    /** The screen shown last. */
    val shownScreen = MutableStateFlow<ScreenName?>(null)

    fun createLazy(factory: () -> Any?): Lazy<Any?> = lazy(factory)

    fun trackScreen(name: ScreenName, composer: Composer, changed: Int) = composer.content(changed) {
        LaunchedEffect(name) { shownScreen.value = name }
    }
}

/** Runs composable content from lowered code that holds the composer itself. */
@Suppress("UNCHECKED_CAST")
fun Composer.content(changed: Int, block: @Composable () -> Unit) {
    (block as (Composer, Int) -> Unit).invoke(this, changed)
}
