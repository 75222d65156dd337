package font

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Watches the process lifecycle for the SDK; the tasks added run once at the next resume. */
class RoktLifeCycleObserver(lifecycle: Lifecycle) : DefaultLifecycleObserver {
    private val pendingResumes = mutableSetOf<ResumableTask>()

    init {
        lifecycle.addObserver(this)
    }

    fun add(task: ResumableTask) = synchronized(this) { pendingResumes.add(task) }

    fun remove(task: ResumableTask) = synchronized(this) { pendingResumes.remove(task) }

    override fun onResume(owner: LifecycleOwner) {
        synchronized(this) {
            pendingResumes.forEach { it.resume() }
            pendingResumes.clear()
        }
    }
}
