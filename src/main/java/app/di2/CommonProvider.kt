/*
 * Exposes shared dependencies as read-only properties for an implementation to supply. It holds no
 * logic, so when each value is created is up to the implementer.
 */
package app.di2

import android.content.Context
import androidx.lifecycle.Lifecycle
import config.RoktSdkConfig
import font.FontFamilyStore
import font.RoktLifeCycleObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** What the SDK's components share: the application, dispatchers, fonts and config. */
interface CommonProvider {
    val context: Context
    val coroutineIODispatcher: CoroutineDispatcher
    val coroutineMainDispatcher: CoroutineDispatcher
    val diagnosticScope: CoroutineScope
    val fontFamilyStore: FontFamilyStore
    /**
     * Keys and values are untyped, so readers must cast them.
     */
    val fontMap: Map<*, *>
    val lifecycle: Lifecycle
    val roktLifeCycleObserver: RoktLifeCycleObserver
    val roktSdkConfig: RoktSdkConfig
}
