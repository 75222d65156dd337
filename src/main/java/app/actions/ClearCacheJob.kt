/*
 * A coroutine body that acts only while ResultScreen is shown. It clears the results list and
 * resets the load state to IDLE, unless preserveLoadState is true.
 */
package app.actions

import app.loading.LoadState
import app.screens.ResultScreen
import kotlinx.coroutines.CoroutineScope

class ClearCacheJob(private val m: MainState) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (m.screen.value == ResultScreen) {
            if (!m.preserveLoadState.value) m.loadState.value = LoadState.IDLE
            m.results.clear()
        }
    }
}
