package app.core2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

// Selects the dispatcher by kind: 0 default, 1 IO, 2 main, anything else a single-thread executor.
class DispatcherProvider constructor(
    val source: AccessLevel,
    val kind: Int
) : Ig.b_2 {

    /**
     * Every branch hands its dispatcher to x6.a_2.n before returning it. The result is typed Any,
     * so callers must cast it to use it as a dispatcher.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> createDefaultDispatcher(source)
            1 -> {
                val dispatcher = Dispatchers.IO
                x6.a_2.n(dispatcher)
                dispatcher
            }
            2 -> {
                val dispatcher = Dispatchers.Main
                x6.a_2.n(dispatcher)
                dispatcher
            }
            else -> createSingleThreadDispatcher(source)
        }
    }

    companion object {
        @JvmStatic
        fun createDefaultDispatcher(source: AccessLevel): CoroutineDispatcher {
            val dispatcher = Dispatchers.Default
            x6.a_2.n(dispatcher)
            return dispatcher
        }

        @JvmStatic
        fun createSingleThreadDispatcher(source: AccessLevel): CoroutineDispatcher {
            // Each call makes a new executor with its own thread, so two calls never share a
            // dispatcher.
            val service = Executors.newSingleThreadExecutor { r -> Thread(r).apply { isDaemon = true } }
            val dispatcher = service.asCoroutineDispatcher()
            x6.a_2.n(dispatcher)
            return dispatcher
        }
    }
}
