package app.scope

/**
 * Loads the item at an index; SingleThreadDispatcher runs each load on its one thread.
 */
interface ScopeHolder {
    fun load(index: Int): Any?
}
