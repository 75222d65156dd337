// Stand-in (stubs/): types that the web-view runnable group names under minified names only; the
// tree shows nothing of them but these members, so the work stays with whoever implements them.
package unplaced

import android.view.ViewGroup

interface BankIdAppView {
    fun B(state: BankIdAppState)
}

class BankIdAppState

interface AdManager {
    fun E()
}

interface Task {
    fun e()
}

/** Counts [l] down under the lock [a] unless [m]; [a] () runs at zero, [n] keeps a fault. */
abstract class CountdownCallback {
    @JvmField val a = Any()
    @JvmField var m = false
    @JvmField var l = 0L
    @JvmField var n: Throwable? = null

    abstract fun a()
}

/** Counts time in [k0]; [s] holds the state whose flag [HostFlags.P0] is raised. */
class TimedHost(@JvmField val s: StateHolder) {
    @JvmField var k0 = 0L
}

class StateHolder(@JvmField val b: Any?)

class HostFlags {
    @JvmField var P0 = false
}

/** A header with two parts, [d] and [a] (), shown with a transition. */
abstract class RungHeader(@JvmField val d: ViewGroup) {
    abstract fun a(): ViewGroup
}
