/*
 * Combines two providers into one object per kind: a lifecycle task observer, a session timer, a
 * content repository or a UiState. The roles of source and contextProvider change between kinds,
 * so each pair must be wired in the order its kind expects. A wrong pairing fails on the casts.
 */
package app.di2

import android.content.Context
import api.ApiService
import config.SdkConfig
import content.ContentRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.events.SessionTimer
import app.core.LifecycleTaskObserver
import resources.TimeProvider
import settings.Settings
import state.UiState

internal class ViewModelDependencyFactory(
    private val source: Ig.d_2,
    private val contextProvider: xi.a_2,
    private val kind: Int,
) : Ig.b_2 {
    /**
     * Fixes kind 2, so the passed factory's get() must yield a UiState, as one of kind 3 does.
     */
    constructor(contextProvider: ViewModelDependencyFactory, source: Ig.d_2) : this(
        source,
        contextProvider,
        2
    )

    override fun get(): Any? {
        when (kind) {
            0 -> {
                val lifeCycle = source.get() as androidx.lifecycle.p_2
                // Kind 0 reads the context from field a of an Ig.c_2 instead of calling get().
                val context = (contextProvider as Ig.c_2).a as Context
                return LifecycleTaskObserver(context, lifeCycle)
            }

            1 -> {
                val timeProvider = source.get() as TimeProvider
                val sdkConfig = contextProvider.get() as SdkConfig
                return SessionTimer(timeProvider, sdkConfig)
            }

            2 -> {
                val uiState = contextProvider.get() as UiState
                val settings = source.get() as Settings
                return ContentRepository(uiState, settings)
            }

            else -> {
                val api = source.get() as ApiService
                val dispatcher = contextProvider.get() as CoroutineDispatcher
                return UiState(api, dispatcher, L5.a_2(20))
            }
        }
    }
}
