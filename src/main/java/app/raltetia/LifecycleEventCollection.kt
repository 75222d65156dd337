/*
 * Forwards SDK events to the plugin's listeners through a RoktEventCollector, collecting only
 * while the activity is at least CREATED and restarting collection whenever it re-enters that
 * state.
 */
package app.raltetia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltetia.roktsdk.RoktEvent
import kotlinx.coroutines.flow.Flow

internal suspend inline fun RoktPlugin.collectLifecycleEvents(
    events: Flow<RoktEvent>,
    viewName: String?
) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        events.collect(RoktEventCollector(viewName, this@collectLifecycleEvents))
    }
}
