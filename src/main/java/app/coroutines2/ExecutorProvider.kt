/*
 * Turns executors registered in a Firebase component container under four qualifiers into
 * coroutine dispatchers. Each factory carries an integer kind that picks the qualifier. create
 * looks up the Executor bound to that qualifier and wraps it with asCoroutineDispatcher, so each
 * call builds a fresh dispatcher wrapper. The companion keeps one prebuilt factory per kind so
 * registrations can share them.
 */
package app.coroutines2

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import qualifiers.BlockingExecutorQualifier
import qualifiers.DefaultExecutorQualifier
import qualifiers.IoExecutorQualifier
import qualifiers.MainExecutorQualifier

internal class ExecutorProvider(
    private val kind: Int
) : ComponentFactory<CoroutineDispatcher> {
    // Looks up the executor for the qualifier picked by kind and wraps it as a dispatcher.
    override fun create(c: ComponentContainer): CoroutineDispatcher = when (kind) {
        0 -> c.get(Qualified.qualified(BlockingExecutorQualifier::class.java, Executor::class.java))
            .asCoroutineDispatcher()
        1 -> c.get(Qualified.qualified(DefaultExecutorQualifier::class.java, Executor::class.java))
            .asCoroutineDispatcher()
        // Kind 2 takes the IO-qualified executor; any value outside 0 to 2, such as 3 or -1, falls
        // to the main-qualified one below.
        2 -> c.get(Qualified.qualified(IoExecutorQualifier::class.java, Executor::class.java))
            .asCoroutineDispatcher()
        else -> c.get(Qualified.qualified(MainExecutorQualifier::class.java, Executor::class.java))
            .asCoroutineDispatcher()
    }

    companion object {
        /**
         * JvmField exposes each instance to Java callers as a static field without a getter.
         */
        @JvmField
        val ioProvider: ExecutorProvider =
            ExecutorProvider(0)
        @JvmField
        val defaultProvider: ExecutorProvider =
            ExecutorProvider(1)
        @JvmField
        val unconfinedProvider: ExecutorProvider =
            ExecutorProvider(2)
        @JvmField
        val mainProvider: ExecutorProvider =
            ExecutorProvider(3)
    }
}
