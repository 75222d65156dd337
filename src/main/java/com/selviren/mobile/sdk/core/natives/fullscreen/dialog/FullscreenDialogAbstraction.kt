package com.selviren.mobile.sdk.core.natives.fullscreen.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsResultCallback

/** Told when the full-screen dialog has been created. */
fun interface OnCreateDialogListener {
    fun onCreateDialog(dialog: Dialog)
}

/** A full-screen dialog that shows the SDK's web view. */
internal interface FullscreenDialogAbstraction : SdkComponent {
    var dialogListener: DialogInterface?
    var onCreateDialogListener: OnCreateDialogListener?
    var webView: WebView?

    fun isShowing(): Boolean

    fun show(activity: Activity, tag: String?): Boolean

    fun showNow(activity: Activity, tag: String?): Boolean

    fun setIsCancelable(isCancelable: Boolean)

    fun canHandlePermissions(): Boolean

    fun onPermissionsRequired(permissions: Array<out String>, resultCallback: PermissionsResultCallback)

    /** A full-screen dialog holding the web view (a new one if none is set), with its saved history. */
    fun createDialog(savedInstanceState: Bundle?, context: Context, arguments: Bundle?): Dialog {
        val view = webView ?: WebView(context).also { webView = it }
        savedInstanceState?.let { view.restoreState(it) }
        (view.parent as? ViewGroup)?.removeView(view)
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        onCreateDialogListener?.onCreateDialog(dialog)
        return dialog
    }
}
