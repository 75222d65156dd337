/*
 * Runs scope.load for an index on a private single-thread dispatcher, suspending the caller until
 * the result comes back.
 */
package app.dispatch2

import app.scope.ScopeHolder
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class SingleThreadDispatcher(val scope: ScopeHolder) {
    /**
     * Daemon thread, so this executor does not keep the process alive on exit.
     */
    val dispatcher: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor { r ->
        Thread(r).apply { isDaemon = true }
    }.asCoroutineDispatcher()

    suspend fun runOnDispatcher(index: Int): Any? {
        return withContext(dispatcher) {
            scope.load(index)
        }
    }
}
