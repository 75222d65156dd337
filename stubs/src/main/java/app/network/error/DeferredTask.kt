// Stand-in (stubs/): written from the app's callers.
package app.network.error

import java.util.concurrent.Executor

/**
 * Stand-in (stubs/) for a task that completes later, under the name the sources use: its value is
 * set once (tasks.TaskSource), and each continuation runs on its executor once the value is there.
 */
class DeferredTask {
    private var done = false
    private var value: Any? = null
    private val waiting = ArrayList<(Any?) -> Unit>()

    /** The task of the continuation's result, once this one has its value. */
    fun continueOnSuccess(executor: Executor, continuation: TaskListener): DeferredTask {
        val next = DeferredTask()
        whenDone { value -> executor.execute { continuation.sendCachedCrashReports(value).whenDone(next::complete) } }
        return next
    }

    internal fun complete(result: Any?): Boolean {
        val run: List<(Any?) -> Unit>
        synchronized(this) {
            if (done) {
                return false
            }
            done = true
            value = result
            run = ArrayList(waiting)
            waiting.clear()
        }
        run.forEach { it(result) }
        return true
    }

    private fun whenDone(action: (Any?) -> Unit) {
        synchronized(this) {
            if (!done) {
                waiting.add(action)
                return
            }
        }
        action(value)
    }
}

/** Stand-in (stubs/): what runs when a task has its value, giving the next task. */
interface TaskListener {
    fun sendCachedCrashReports(value: Any?): DeferredTask
}
