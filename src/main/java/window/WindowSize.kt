package window

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** The activity's window size, taken again when the configuration changes. */
@Composable
fun rememberWindowSize(activity: Activity): DpSize {
    val configuration = LocalConfiguration.current
    return remember(activity, configuration) {
        activity.resources.configuration.let { DpSize(it.screenWidthDp.dp, it.screenHeightDp.dp) }
    }
}

/** The index of the widest breakpoint (a minimum width in dp) that the window reaches, else 0. */
@Composable
fun rememberBreakpoint(activity: Activity, breakpoints: List<*>): Int {
    val width = rememberWindowSize(activity).width.value
    return remember(width, breakpoints) {
        (breakpoints.count { (it as Number).toFloat() <= width } - 1).coerceAtLeast(0)
    }
}
