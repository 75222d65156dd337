// Stand-in (stubs/): written from the app's callers.
package lambdas

import app.network.error.DeferredTask
import app.network.error.TaskListener
import taskutil.TaskFactory

/**
 * Stand-in (stubs/) for the crash reporter's group of continuations, chosen by kind for their
 * owner. Sending reports (the owner's kind 22) is the reporter's, which is not rebuilt: each kind
 * hands its value on.
 */
class IndexedContinuation(private val owner: Any?, private val kind: Int) : TaskListener {
    override fun sendCachedCrashReports(value: Any?): DeferredTask = TaskFactory.forValue(value)
}
