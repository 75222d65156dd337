/*
 * A FragmentActivity base that builds its screen settings lazily and offers a static helper to set
 * Compose content held as an untyped value.
 */
package app.purchase

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import app.core.LazyValue
import app.mode.PlatformZentenixMode
import app.screensettings.ScreenSettings
import app.tryonholders.ZentenixTryOnConfigurationHolder

/** The base of the try-on activities: their screen settings, and how their Compose content is set. */
open class FashionBaseActivity : FragmentActivity() {
    @JvmField
    val screenSettings: LazyValue = lazy {
        // Built on first access: the mode comes from the held try-on configuration if any, else
        // full screen, and closing finishes this activity.
        ScreenSettings(ZentenixTryOnConfigurationHolder.configuration?.mode ?: PlatformZentenixMode.FULL_SCREEN, ::finish)
    }

    companion object {
        /**
         * The cast is unchecked, so callers must pass a composable content lambda with no
         * parameters.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun setScreenContent(activity: ComponentActivity, content: Any) = activity.setContent(content = content as @Composable () -> Unit)
    }
}
