// Stand-in (stubs/) for the consent SDK's TCF service: the layer a decision came from, the CMP id
// and a dispatcher that runs its tasks.
package tcfservice

import devicestorage.DeviceStorageImpl

enum class ConsentLayer { FIRST_LAYER, SECOND_LAYER }

class TcfService(private val storage: DeviceStorageImpl) {
    val dispatcher = Dispatcher()

    var cmpId: Int
        get() = storage.cmpId
        set(value) { storage.cmpId = value }

    /** Runs each task at once, handing its outcome (the value or the Throwable) to onResult. */
    class Dispatcher {
        fun dispatch(task: () -> Any?): Outcome = Outcome(runCatching(task))
    }

    class Outcome(private val result: Result<Any?>) {
        fun onResult(callback: (Result<Any?>) -> Unit) = callback(result)
    }
}

/** Stores the CMP id; the third argument is the continuation of the suspend form, unused here. */
class SetCmpIdTask(private val tcf: TcfService, private val cmpId: Int, continuation: Any?) : () -> Any? {
    override fun invoke(): Any? {
        tcf.cmpId = cmpId
        return Unit
    }
}

/** Logs a failed TCF task. */
class TcfCallback(private val tcf: TcfService, private val kind: Int) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        result.exceptionOrNull()?.let { android.util.Log.e("TcfService", "task failed", it) }
    }
}
