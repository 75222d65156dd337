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
    ) {
        diagnosticScope.launch {
            runCatching {
                api.post(
                    "v1/diagnostics",
                    buildJsonObject {
                        put("code", errorType.name)
                        put("stackTrace", error)
                        put("severity", severity.name)
                        put("sessionId", sessionId)
                    }.toString(),
                )
            }
        }
    }

    /** A diagnostic from a placement's screen, with the placement's id once its layout loaded. */
    fun logDiagnostic(category: DiagnosticCategory, message: String, severity: DiagnosticSeverity, placementId: String?) {
        diagnosticScope.launch {
            runCatching {
                api.post(
                    "v1/diagnostics",
                    buildJsonObject {
                        put("code", category.name)
                        put("stackTrace", message)
                        put("severity", severity.name)
                        put("placementId", placementId)
                    }.toString(),
                )
            }
        }
    }
}
