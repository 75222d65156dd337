/*
 * Small function objects a bottom sheet uses: lazy builders for its event source and screen
 * settings, collectors for screen events, session ids and configuration events, and a result
 * registry that borrows the host activity's. Together they make a close request or close action
 * dismiss the sheet, and bring results launched inside the sheet back to it.
 */
package app.sheetflows

import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import app.eventsource.EventSource
import app.mode.PlatformZentenixMode
import app.screensettings.ScreenSettings
import app.tryonholders.ZentenixTryOnConfigurationHolder
import app.tryonstate.TryOnEvents
import app.tryonstate.TryOnScreenEvent
import app.zentenix.ui.ZentenixBottomSheet

/** Kind 0 makes the sheet's event source, kind 1 its screen settings. */
class SheetLazyFactory(private val sheet: ZentenixBottomSheet, private val kind: Int) : () -> Any? {
    /**
     * Any kind other than 0 builds screen settings, which default to bottom-sheet mode when no
     * configuration is held, unlike the activity's full-screen default.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> EventSource()
        else -> ScreenSettings(ZentenixTryOnConfigurationHolder.configuration?.mode ?: PlatformZentenixMode.BOTTOM_SHEET, sheet::dismiss)
    }
}

/** A screen's close request dismisses the sheet. */
class SheetConfigCollector(private val sheet: ZentenixBottomSheet, unused: Any?) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        if (event == TryOnScreenEvent.CLOSE) {
            // The shared event is reset to null before dismissing, so the same CLOSE does not stay
            // in the flow.
            TryOnEvents.events.value = null
            sheet.dismiss()
        }
    }
}

class SessionCollector(private val sheet: ZentenixBottomSheet, unused: Any?) : suspend (String) -> Unit {
    override suspend fun invoke(sessionId: String) {
        Log.d("ZentenixBottomSheet", "session $sessionId")
    }
}

class ConfigEventCollector(kind: Int, unused: Any?) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        Log.d("ZentenixBottomSheet", "event $event")
    }
}

/** The sheet's own registry: launches through the host activity's registry and hands results back here. */
class SheetActivityResultRegistry(private val sheet: ZentenixBottomSheet, kind: Int) : ActivityResultRegistry() {
    override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
        // launcher is assigned before its callback can run, since a result only comes after the
        // launch below.
        lateinit var launcher: ActivityResultLauncher<I>
        // The key is built from the request code, so each launch registers its own entry in the
        // activity's registry.
        launcher = sheet.activity.activityResultRegistry.register("sheet-$requestCode", contract) {
            // The result goes to this registry under the same request code, then the temporary
            // registration is removed, so each activity registration serves one launch.
            dispatchResult(requestCode, it)
            launcher.unregister()
        }
        launcher.launch(input, options)
    }
}
