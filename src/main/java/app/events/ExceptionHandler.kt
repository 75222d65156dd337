/*
 * Serves as the CoroutineExceptionHandler element of DiagnosticScope's context. Each failure that
 * reaches it is logged by launching an ErrorLogger in the owner's diagnosticScope, but only while
 * that scope is active; otherwise the exception is dropped.
 */
package app.events

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ExceptionHandler(
    private val owner: DiagnosticScope,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        if (owner.diagnosticScope.isActive) {
            owner.diagnosticScope.launch { ErrorLogger(owner, exception).log() }
        }
    }
}
