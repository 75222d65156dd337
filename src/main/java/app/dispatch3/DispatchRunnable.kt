package app.dispatch3

/**
 * A runnable chosen by kind, over its owner and argument; kind 11 is a posted event trigger, whose
 * delivery is not in the tree: it runs nothing.
 */
class DispatchRunnable(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
    }
}
