/*
 * Provides a coroutine scope whose coroutines run on the main dispatcher under a SupervisorJob,
 * with failures that no child handles routed to ExceptionHandler. On construction the scope
 * registers itself, wrapped in ConfigHolder, in the lifecycle observer's activeScopes while
 * holding the observer's lock.
 */
package app.events

import de.DiagnosticRepository
import font.LifeCycleObserver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import app.core.LifecycleTaskObserver

internal class DiagnosticScope(
    private val mainDispatcher: CoroutineDispatcher,
    val diagnosticRepository: DiagnosticRepository,
    val diagnosticScope: CoroutineScope,
    lifeCycleObserver: LifeCycleObserver,
) : CoroutineScope {
    private val exceptionHandler: ExceptionHandler

    init {
        val observer = lifeCycleObserver as LifecycleTaskObserver
        synchronized(observer) { observer.activeScopes.add(ConfigHolder(this)) }
        exceptionHandler = ExceptionHandler(this)
    }

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + mainDispatcher + exceptionHandler
}
