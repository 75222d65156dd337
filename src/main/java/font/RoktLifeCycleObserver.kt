package font

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Watches the process lifecycle for the SDK; the tasks added go on when the app comes back. */
class RoktLifeCycleObserver(lifecycle: Lifecycle) : DefaultLifecycleObserver {
    private val tasks = mutableSetOf<ResumableTask>()

    init {
        lifecycle.addObserver(this)
    }

    fun add(task: ResumableTask) {
        tasks.add(task)
    }

    fun remove(task: ResumableTask) {
        tasks.remove(task)
    }

    override fun onResume(owner: LifecycleOwner) {
        tasks.toList().forEach { it.resume() }
    }
}
