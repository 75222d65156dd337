package font

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

/** Watches the process lifecycle for the SDK. */
class RoktLifeCycleObserver(lifecycle: Lifecycle) : DefaultLifecycleObserver {
    init {
        lifecycle.addObserver(this)
    }
}
