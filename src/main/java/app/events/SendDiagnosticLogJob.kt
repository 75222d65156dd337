/*
 * Builds a diagnostic request from a source type, message and severity, calls resetExpiry on the
 * session store while its expiry time is still ahead, and sends the request with the store's
 * pending id. Any Exception thrown along the way is swallowed, so such reporting failures never
 * reach the caller.
 */
package app.events

import app.diagnostics.DiagnosticType
import app.diagnostics.Severity
import app.request.DiagnosticRequest
import app.request.DiagnosticSeverity

class SendDiagnosticLogJob(
    private val dependencies: LogSenderDependencies,
    private val source: DiagnosticType,
    private val stackTrace: String,
    private val severity: Severity,
    private val sessionId: String?,
    private val campaignId: String?
) {
    suspend operator fun invoke() {
        try {
            val datasource = dependencies.datasource
            // The name is the source's enum name in brackets, e.g. DiagnosticType.EVENT becomes
            // "[EVENT]".
            val diagnosticRequest =
                DiagnosticRequest(
                    name = "[${source.name}]",
                    message = stackTrace,
                    severity = when (severity) {
                        Severity.INFO -> DiagnosticSeverity.INFO
                        Severity.WARNING -> DiagnosticSeverity.WARNING
                        Severity.ERROR -> DiagnosticSeverity.ERROR
                    },
                    metadata =
                        buildMap {
                            // Keys are added only for non-null ids, so with both ids null the
                            // metadata map is empty.
                            sessionId?.let { put("sessionId", it) }
                            campaignId?.let { put("campaignId", it) }
                        }
                )

            val sessionTokenStore = dependencies.sessionStore
            if (System.currentTimeMillis() < sessionTokenStore.expiresAt) {
                sessionTokenStore.resetExpiry()
            }
            val sessionIncId = sessionTokenStore.pendingId
            datasource.sendDiagnostic(diagnosticRequest, sessionIncId)
        } catch (e: Exception) {
            // Failures while reporting diagnostics are ignored.
        }
    }
}
