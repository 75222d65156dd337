// Stand-in (stubs/): written from the app's callers.
package tasks

import app.network.error.DeferredTask

/** Stand-in (stubs/): sets the value of its task, once; later values are refused. */
class TaskSource {
    @JvmField
    val task = DeferredTask()

    fun trySetValue(value: Any?): Boolean = task.complete(value)
}
