/*
 * Tracks which activity is in the foreground for the shared application state repository. An
 * anonymous callback stores each resumed activity in the repository as a weak reference, so the
 * repository never keeps a finished activity alive. Every other callback is left empty.
 * startObserving registers this callback with the application and stopObserving unregisters the
 * same instance, so both calls should get the same application.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

internal class ActivityLifeCycleObserver(
    private val applicationStateRepository: ApplicationStateRepository,
) {
    private val lifecycleCallback =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?,
            ) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                applicationStateRepository.currentActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle,
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        }

    fun startObserving(application: Application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallback)
    }

    fun stopObserving(application: Application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallback)
    }
}
