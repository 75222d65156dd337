/*
 * Restores a user session for a controller id after checking preconditions, and reports each
 * failed check to errorHandler before returning. A missing settings flag or regulation variant
 * gives SdkError(4). A false flag or the CCPA variant gives a descriptive error. If the id already
 * matches the controller's own, onFinished runs at once and nothing is restored. Otherwise the
 * controller is prepared and the TCF settings restore the session, completing through a
 * RestoreStepAction that wraps onFinished.
 */
package app.consent.mediation

import app.actions.RestoreStepAction
import app.consent.mediation.ConsentController
import app.drawing.DrawAction
import app.errors.SdkError
import app.model2.CoroutineUtils
import app.regulation.RegulationVariant

suspend fun restoreSessionCoroutine(
    controller: ConsentController,
    errorHandler: DrawAction,
    controllerId: String,
    onFinished: RestoreSessionCallback,
) {
    CoroutineUtils.checkState()
    val serviceLocator = controller.serviceLocator
    val crossDeviceFeatureEnabled =
        serviceLocator.consentRepository().data?.settings?.z
    val consentManager = serviceLocator.consentManager.value
    val regulation = consentManager.variant
    if (crossDeviceFeatureEnabled == null || regulation == null) {
        errorHandler(SdkError(4))
        return
    } else if (!crossDeviceFeatureEnabled) {
        errorHandler(
            SdkError(
                "The `Cross-Device Consent Sharing` feature is not enabled. Please contact the support team in order to enable this feature for your configuration.",
                null
            )
        )
        return
    } else if (regulation == RegulationVariant.CCPA) {
        errorHandler(SdkError("The `restoreUserSession` feature is not supported for ${regulation.name}.", null))
        return
    } else {
        if (controller.controllerId == controllerId) {
            onFinished()
            return
        }
    }

    controller.prepare()

    val tcfSettings = serviceLocator.tcfSettings()

    // The variant is read again after prepare() rather than reusing the value checked above, so
    // here it may be null.
    val regulationVariant = serviceLocator.consentManager.value.variant

    val callback = RestoreStepAction(controller, controllerId, onFinished, 16)

    tcfSettings.restoreSessionWith(
        controllerId = controllerId,
        error = errorHandler,
        completion = callback,
        regulationVariant = regulationVariant
    )
}
