/*
 * Sends diagnostics to the server's v1/diagnostics endpoint as fire-and-forget JSON posts on the
 * given scope. The two public methods differ only in which code and which id key they put into the
 * body.
 */
package de

import com.raltetia.roktsdk.DiagnosticSeverity
import com.raltetia.roktsdk.internal.api.RoktAPI
import diagnostic.DiagnosticCategory
import diagnostic.DiagnosticErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class DiagnosticRepository(private val api: RoktAPI, private val diagnosticScope: CoroutineScope) {
    fun sendDiagnostics(
        errorType: DiagnosticErrorType,
        error: String,
        severity: DiagnosticSeverity = DiagnosticSeverity.ERROR,
        sessionId: String? = null,
    ) = post(errorType.name, error, severity, "sessionId", sessionId)

    /** A diagnostic from a placement's screen, with the placement's id once its layout loaded. */
    fun logDiagnostic(category: DiagnosticCategory, message: String, severity: DiagnosticSeverity, placementId: String?) =
        post(category.name, message, severity, "placementId", placementId)

    /** Sends one diagnostic in the background; a failed send is dropped. */
    private fun post(code: String, message: String, severity: DiagnosticSeverity, idKey: String, id: String?) {
        // The caller returns at once; the post runs later on diagnosticScope.
        diagnosticScope.launch {
            // runCatching swallows any failure of the post, so reporting errors reach neither the
            // caller nor the scope.
            runCatching {
                api.post(
                    "v1/diagnostics",
                    buildJsonObject {
                        put("code", code)
                        // The message is sent under stackTrace, whatever text it holds.
                        put("stackTrace", message)
                        put("severity", severity.name)
                        // A null id is still written, as JSON null, under sessionId or
                        // placementId.
                        put(idKey, id)
                    }.toString(),
                )
            }
        }
    }
}
