/*
 * A coroutine body that syncs the image repository only while the settings status reports that it
 * is not active.
 */
package app.actions

import app.settings.Settings
import kotlinx.coroutines.CoroutineScope

class CheckAndRunJob(
    private val settings: Settings,
    private val m: MainState,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!settings.status.isActive) {
            m.imageRepository.sync()
        }
    }
}
