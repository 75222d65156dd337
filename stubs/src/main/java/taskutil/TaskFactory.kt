// Stand-in (stubs/): written from the app's callers.
package taskutil

import app.network.error.DeferredTask
import tasks.TaskSource

/** Stand-in (stubs/): tasks made from what is already known. */
object TaskFactory {
    @JvmStatic
    fun forValue(value: Any?): DeferredTask = TaskSource().also { it.trySetValue(value) }.task
}
