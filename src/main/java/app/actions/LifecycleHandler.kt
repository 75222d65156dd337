/*
 * A lifecycle observer whose reaction is chosen by an integer kind. The untyped target is cast to
 * whatever type that kind expects, so a mismatched kind and target throws ClassCastException when
 * the first event reaches the cast. Kind 0 tears down MainState on ON_DESTROY. Kind 2 flips a flag
 * between ON_START and ON_STOP, and other events leave it unchanged.
 */
package app.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import app.events2.TerminateEvent
import app.loading.LoadState
import kotlinx.coroutines.cancel

class LifecycleHandler(
    private val target: Any,
    private val kind: Int,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> if (event == Lifecycle.Event.ON_DESTROY) {
                val state = target as MainState
                // A destroy that arrives while loading is still in progress is reported as a
                // terminate event before the scope is cancelled. If scope is null, nothing is
                // cancelled.
                if (state.loadState.value == LoadState.LOADING) {
                    state.analytics.track(TerminateEvent(state.extra.value.id))
                }
                state.scope?.cancel()
            }

            1 -> if (event == Lifecycle.Event.ON_DESTROY) {
                (target as I0.a_2).c()
            }

            2 -> {
                val registry = target as M3.e_2
                if (event == Lifecycle.Event.ON_START) {
                    registry.f = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.f = false
                }
            }

            else -> {
                val controller = target as w3.B_2
                // Every event records its target state. The entries in g are updated and notified
                // only when c is non-null.
                controller.r = event.targetState

                if (controller.c != null) {
                    for (entry in controller.g) {
                        entry.d = event.targetState
                        entry.c()
                    }
                }
            }
        }
    }
}
