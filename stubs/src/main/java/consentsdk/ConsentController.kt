// Stand-in (stubs/) for the consent SDK's controller as the tree reaches it (the clearUserSession
// handler and the lambda groups that hand its tasks on): the SDK over the stand-in's stored state,
// its task runner, the scope that runs handed-on tasks on the main thread, and its logger.
package consentsdk

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/** The SDK's instance as getInstance() hands it out. */
interface ConsentContext

/** [taskRunner] runs the SDK's work off the caller's thread; [a] is its scope, whose b() is its dispatcher. */
class ConsentController(val sdk: ConsentSdkImpl) : ConsentContext {
    @JvmField val taskRunner = TaskRunner()
    @JvmField val application = Application(sdk.components.logger())
    @JvmField val a = ControllerScope()

    fun readyStatus() = sdk.l()
}

class Application(private val logger: Logger) {
    fun getLogger() = logger
}

class ControllerScope {
    private val dispatcher = TaskDispatcher()

    fun b() = dispatcher
}

/** Runs each task handed to [c] (a function of no argument) on the main thread. */
class TaskDispatcher {
    private val main = Handler(Looper.getMainLooper())

    fun c(task: Any) {
        main.post { (task as () -> Any?).invoke() }
    }
}

class TaskRunner {
    private val executor = TaskExecutor()

    fun getExecutor() = executor
}

/** Runs the submitted tasks one after another on one background thread. */
class TaskExecutor {
    private val thread = Executors.newSingleThreadExecutor { Thread(it, "consent-sdk").apply { isDaemon = true } }

    fun submit(task: () -> Any?): SdkTask {
        val submitted = SdkTask()
        thread.execute { submitted.complete(runCatching { task() }) }
        return submitted
    }
}

/** A submitted task: each listener, added before or after it ends, gets its value or what it threw, once. */
class SdkTask {
    private var result: Result<Any?>? = null
    private val waiting = mutableListOf<(Result<Any?>) -> Unit>()

    fun addOnSuccessListener(listener: (Any?) -> Any?) = whenDone { it.onSuccess { value -> listener(value) } }

    fun addOnFailureListener(listener: (Any?) -> Any?) = whenDone { it.onFailure { error -> listener(error) } }

    internal fun complete(outcome: Result<Any?>) {
        val run = synchronized(this) { result = outcome; waiting.toList().also { waiting.clear() } }
        run.forEach { it(outcome) }
    }

    private fun whenDone(action: (Result<Any?>) -> Unit): SdkTask {
        val done = synchronized(this) { result ?: null.also { waiting += action } }
        if (done != null) action(done)
        return this
    }
}

/** Clears the user session: the stored decisions, settings and TCF/CCPA state. */
class ClearSessionAction(private val controller: ConsentController, completion: Any?) : () -> Any? {
    override fun invoke() = controller.sdk.clearUserSession()
}
