/*
 * Runs one camera-permission step per invocation: calls onGranted when access is granted, shows a
 * dialog leading to app settings when a rationale should be shown, and otherwise launches the
 * system permission request.
 */
package app.photo

import android.content.Context
import app.actions.MainState
import app.settings.TryOnSettings
import app.system.openSettings
import com.zentenix.fashionsdk.tryon.compose.ui.internal.controller.dialog.ZentenixTryOnDialogController
import app.model.RequestInfo
import com.zentenix.fashionsdk.tryon.compose.ui.internal.controller.dialog.hideDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import permission.camera.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
class PermissionCheckAction(
    val viewState: PermissionState, val onGranted: () -> kotlin.Unit,
    val viewModel: MainState,
    val dialogController: ZentenixTryOnDialogController,
    val settings: TryOnSettings,
    val context: Context
) : () -> Any? {
    override fun invoke(): Any {
        if (viewState.status.isGranted) {
            onGranted()
        } else if (viewState.status.shouldShowRationale) {
            // The rationale branch hides the sheet, then builds the dialog from the settings'
            // texts; confirming opens app settings through the context and dismissing hides the
            // dialog.
            viewModel.sheetController.hide()
            val requestInfo = RequestInfo(
                title = settings.cameraPermissionTitle(),
                message = settings.cameraPermissionDescription(),
                okButtonText = settings.cameraPermissionButtonText(),
                onConfirm = context::openSettings,
                onDismiss = dialogController::hideDialog
            )
            // Setting the dialog state is what shows it; this branch requests nothing from the
            // system.
            dialogController.dialogState.value = requestInfo
        } else {
            viewState.launchPermissionRequest()
        }

        // Unit is returned in all three branches.
        return kotlin.Unit
    }
}
