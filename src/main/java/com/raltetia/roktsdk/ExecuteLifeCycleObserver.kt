/*
 * Removes a view's event listener from the shared repository when the lifecycle it watches is
 * destroyed. observe attaches the observer on the main looper because lifecycle observers must be
 * added on the main thread. It uses the given lifecycle, or the process lifecycle when none is
 * given.
 */
package com.raltetia.roktsdk

import android.content.Context
import android.os.Handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class ExecuteLifeCycleObserver(
    val context: Context,
    val applicationStateRepository: ApplicationStateRepository,
    val partnerInfo: PartnerDataInfo,
    val processLifecycle: Lifecycle,
    val lifecycle: Lifecycle?,
) : DefaultLifecycleObserver {
    fun observe() {
        Handler(context.mainLooper).post {
            val lifecycle: Lifecycle = lifecycle ?: processLifecycle
            lifecycle.addObserver(this@ExecuteLifeCycleObserver)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        applicationStateRepository.removeEventListeners(partnerInfo.timeStampedViewName ?: "")
    }
}
