/*
 * Sends a throwable's full stack trace text at ERROR severity to the owning scope's diagnostic
 * repository through AppHelpers.launchInContext.
 */
package app.events

import logging.AppHelpers
import diagnostic.Severity

internal class ErrorLogger(
    private val owner: DiagnosticScope,
    private val error: Throwable,
) {
    suspend fun log() {
        val message = error.stackTraceToString()
        AppHelpers.launchInContext(owner.diagnosticRepository, Severity.ERROR, message)
    }
}
