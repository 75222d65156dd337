/*
 * Ties resumable tasks and coroutine holders to a lifecycle. On resume it runs every pending task
 * once and then drops them all. On destroy it cancels the child jobs of both coroutine contexts in
 * each holder, clears both sets and passes itself to registry.c. At construction it passes itself
 * to registry.a from a post on the main looper, so that call happens after the constructor
 * returns. Both handlers lock on the instance.
 */
package app.core

import android.content.Context
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.p_2
import app.events.ConfigHolder
import font.AppLifecycleObserver
import font.ResumableTask
import kotlinx.coroutines.cancelChildren

internal class LifecycleTaskObserver(context: Context, private val registry: p_2) : DefaultLifecycleObserver, AppLifecycleObserver {

    // Tasks to resume on the next resume event
    val pendingResumes = mutableSetOf<ResumableTask>()

    val activeScopes = mutableSetOf<ConfigHolder>()

    init {
        Handler(context.mainLooper).post { registry.a(this) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        synchronized(this) {
            activeScopes.forEach {
                it.config.coroutineContext.cancelChildren()
                it.config.diagnosticScope.coroutineContext.cancelChildren()
            }
            pendingResumes.clear()
            activeScopes.clear()
            registry.c(this)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        synchronized(this) {
            pendingResumes.forEach { it.resume() }
            pendingResumes.clear()
        }
    }
}
