/*
 * Lists the runtime permissions the messaging UI may request, each with its Android permission
 * string and an optional rationale string resource that only READ_EXTERNAL_STORAGE sets.
 */
package zendesk.messaging.android.internal.permissions.compose

import android.Manifest

import zendesk.messaging.R

internal enum class RuntimePermission(
    internal val permission: String,
    internal val rationaleResId: Int? = null,
) {
    POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS),
    CAMERA(Manifest.permission.CAMERA),
    READ_EXTERNAL_STORAGE(
        permission = Manifest.permission.READ_EXTERNAL_STORAGE,
        rationaleResId = R.string.zuia_attachment_permissions_rationale,
    ),
}

/**
 * Returns the entry whose permission string matches exactly, or null when none does.
 */
internal fun getRuntimePermission(permission: String): RuntimePermission? {
    return RuntimePermission.entries.find { it.permission == permission }
}
