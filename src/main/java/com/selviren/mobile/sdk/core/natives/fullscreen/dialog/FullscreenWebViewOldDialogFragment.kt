/*
 * Shows a fullscreen WebView dialog on the framework android.app.DialogFragment as a
 * FullscreenDialogAbstraction. It is shown through the activity's framework fragmentManager.
 * Cancel and dismiss events are passed on to dialogListener. Runtime permissions go out through
 * PermissionRequests, and their results come back in onRequestPermissionsResult. The dialog itself
 * comes from createDialog in onCreateDialog.
 */
package com.selviren.mobile.sdk.core.natives.fullscreen.dialog

import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import com.selviren.mobile.sdk.core.di.SdkComponent as c_2
import com.selviren.mobile.sdk.core.natives.permissions.PermissionRequests
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate as o
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsResultCallback

internal class FullscreenWebViewOldDialogFragment : DialogFragment(), FullscreenDialogAbstraction {

    override var parentComponent: c_2? by o()

    override var dialogListener: DialogInterface? by o()

    override var onCreateDialogListener: OnCreateDialogListener? by o()

    override var webView: WebView? = null

    @Deprecated(message = "Deprecated in Java")
    override fun onSaveInstanceState(outState: Bundle) {
        // The WebView writes its history into the same bundle before super saves the fragment
        // state.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Counts as showing if the fragment is visible or its dialog reports showing. A fragment whose
     * dialog is null or hidden counts as not showing.
     */
    override fun isShowing(): Boolean = isVisible || dialog?.isShowing == true

    override fun show(activity: Activity, tag: String?): Boolean {
        when (activity) {
            is FragmentActivity -> show(activity.fragmentManager, tag)
            else -> show(activity.fragmentManager, tag)
        }
        return true
    }

    /**
     * Synchronous showing is not supported here; false tells the caller nothing was shown.
     */
    override fun showNow(activity: Activity, tag: String?) = false

    override fun setIsCancelable(isCancelable: Boolean) {
        setCancelable(isCancelable)
    }

    /**
     * The fragment can only request permissions while attached. From API 23 (M) it also needs a
     * host.
     */
    override fun canHandlePermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context != null &&
                activity != null &&
                host != null
        } else {
            context != null &&
                activity != null
        }
    }

    override fun onPermissionsRequired(permissions: Array<out String>, resultCallback: PermissionsResultCallback) {
        // Only the granted flag is passed on to resultCallback; the request code stays inside
        // PermissionRequests.
        PermissionRequests.request(this, permissions) { granted -> resultCallback.onResult(granted) }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes the raw result to PermissionRequests, which matches it by requestCode to the
        // callback registered in onPermissionsRequired.
        PermissionRequests.onResult(requestCode, permissions, grantResults)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        dialogListener?.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dialogListener?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With neither a WebView nor a creation listener there is nothing to show, so the fragment
        // dismisses itself at once.
        if (webView == null && onCreateDialogListener == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to a context.
        val context = getContext()!!
        return createDialog(savedInstanceState, context, arguments)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregistering for permissions
        permissionsController?.let {
            it.unregisterHandler(this)
        }
    }
}
