/*
 * Supplies coroutine dispatchers built from executors registered in a component container, with an
 * integer kind choosing which qualifier is looked up.
 */
package di.executors

import components.ComponentContainer
import components.ComponentFactory
import components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import qualifiers.BlockingExecutorQualifier
import qualifiers.DefaultExecutorQualifier
import qualifiers.IoExecutorQualifier
import qualifiers.MainExecutorQualifier
import java.util.concurrent.Executor

class ExecutorProvider(val kind: Int) : ComponentFactory {
    /**
     * Kinds 0, 1 and 2 look up the blocking, default and io qualified executors, and every other
     * kind uses the main one. The result must be an Executor, or the cast fails.
     */
    override fun provide(container: ComponentContainer): Any = when (kind) {
        0 -> (container.get(Qualified(BlockingExecutorQualifier::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        1 -> (container.get(Qualified(DefaultExecutorQualifier::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        2 -> (container.get(Qualified(IoExecutorQualifier::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        else -> (container.get(Qualified(MainExecutorQualifier::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
    }

    companion object {
        /**
         * The shared providers use kinds 0 to 3 in declaration order, so each one's qualifier is
         * the one provide assigns to that kind.
         */
        val backgroundExecutors = ExecutorProvider(0)
        val blockingExecutors = ExecutorProvider(1)
        val lightweightExecutors = ExecutorProvider(2)
        val uiExecutors = ExecutorProvider(3)
    }
}
