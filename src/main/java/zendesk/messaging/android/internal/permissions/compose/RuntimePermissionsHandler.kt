/*
 * Requests a list of runtime permissions from a composable. A remembered multiple-permissions
 * launcher passes each permission name with its granted flag to onResult, and a LaunchedEffect
 * keyed on the permission strings starts the request.
 */
package zendesk.messaging.android.internal.permissions.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun RuntimePermissionsHandler(
    permissionsList: ImmutableList<RuntimePermission>,
    onResult: (Set<Map.Entry<String, Boolean>>) -> Unit,
) {
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { result -> onResult(result.entries) },
    )
    val permissions = permissionsList.map { it.permission }.toTypedArray()

    // The effect is keyed on each string, so recompositions with the same strings do not ask
    // again, while a changed list asks anew. An empty list asks nothing.
    LaunchedEffect(*permissions) {
        if (permissions.isNotEmpty()) {
            launcher.launch(permissions)
        }
    }
}
