/*
 * Reports a view model error to the diagnostic repository at ERROR severity with request type 3.
 * The placement id is read only when the lateinit layoutModel has been set; otherwise null is
 * sent.
 */
package rokt.plugin

import app.core.RoktUtils
import app.diagnostics.Severity
import app.helpers.AppHelpers

/**
 * Reports an error of the view model as a diagnostic.
 */
internal class ReportErrorCoroutine(
    private val viewModel: RoktPluginViewModel,
    private val error: Throwable
) {

    suspend operator fun invoke() {
        AppHelpers.launchInContext(
            errorRepository = viewModel.roktDiagnosticRepository,
            severity = Severity.ERROR,
            message = RoktUtils.describeError(error),
            requestType = 3,
            placementId = if (viewModel.isLayoutModelInitialized) viewModel.layoutModel.placementId else null
        )
    }
}
