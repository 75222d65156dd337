/*
 * Supplies the shared services of one SDK init: the I/O and main dispatchers, a supervised
 * diagnostic scope, an empty font store, the app's font map, the process lifecycle with its
 * observer, and a new SDK config.
 */
package infra

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.di2.CommonProvider
import config.RoktSdkConfig
import font.FontFamilyStore
import font.RoktLifeCycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The common part of one init: [fontFilePathMap] holds the fonts the app already has. */
class InfraModule(application: Application, fontFilePathMap: Map<String, String>) : CommonProvider {
    override val context = application
    override val coroutineIODispatcher = Dispatchers.IO
    override val coroutineMainDispatcher = Dispatchers.Main
    /**
     * With a SupervisorJob, one failing diagnostic coroutine does not cancel the others in the
     * scope.
     */
    override val diagnosticScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    override val fontFamilyStore = FontFamilyStore()
    override val fontMap: Map<*, *> = fontFilePathMap
    /**
     * Declared before the observer, whose initialiser reads it. The observer registers at
     * construction, so this module must be built on the main thread, as LifecycleRegistry
     * requires.
     */
    override val lifecycle = ProcessLifecycleOwner.get().lifecycle
    override val roktLifeCycleObserver = RoktLifeCycleObserver(lifecycle)
    override val roktSdkConfig = RoktSdkConfig()
}
