/*
 * Launches activity-result requests through one of two hosts, chosen by mode. Mode 0 treats the
 * host as the purchase bottom sheet and uses its host activity; any other value treats the host as
 * a dialog handle. Both paths take the same steps. If the contract gives a synchronous result,
 * that result is posted to the main looper as a DispatchTask. Otherwise the contract builds an
 * intent, and its action routes it to a permission request, an intent-sender launch or a plain
 * startActivityForResult. Send failures are also posted as DispatchTasks, and each branch tags its
 * task with its own number.
 */
package app.purchase

import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.activityresult.ActivityResultLauncherBase
import app.activityresult.IntentSenderRequest
import app.activityresult.contract.ResultContract
import app.compat.ActivityPermissions
import app.host.DialogHandle
import app.tasks.DispatchTask
import app.ui.PurchaseBottomSheet

class IntentResultLauncher(
    val host: Any,
    val mode: Int,
) : ActivityResultLauncherBase() {
    /**
     * The request code is passed through every launch so that the later result can be matched to
     * this request. If mode and the real host type disagree, the cast throws ClassCastException.
     */
    override fun dispatchLaunch(
        requestCode: Int,
        contract: ResultContract<Any?, Any?>,
        input: Any?,
    ) {
        // mode 0 launches through the bottom sheet's host activity, otherwise through the host itself
        when (mode) {
            0 -> {
                val activity = (host as PurchaseBottomSheet).hostActivity
                // A non-null synchronous result means the contract can answer without starting
                // anything.
                val synchronousResult = contract.getSynchronousResult(activity, input)
                if (synchronousResult != null) {
                        // The result is posted instead of delivered inline, so it arrives on the
                        // main thread after dispatchLaunch has returned.
                        Handler(Looper.getMainLooper()).post(DispatchTask(this, requestCode, synchronousResult, 1))
                    } else {
                        val intent = contract.createIntent(activity, input)
                        val extras2 = intent.extras
                        // Extras that have no class loader get the activity's loader, so
                        // parcelable extras can be unmarshalled with app classes.
                        if (extras2 != null && extras2.classLoader == null) {
                                intent.setExtrasClassLoader(activity.classLoader)
                            }
                        // The launch options travel inside the intent only until this point. They
                        // are removed so the started activity never sees them, and they are passed
                        // separately as the options argument.
                        val optionsBundle: Bundle?
                        if (intent.hasExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) {
                                optionsBundle = intent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                                intent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                        } else {
                                optionsBundle = null
                        }
                                // A permission request goes to the permission API under the same
                                // request code; if the permissions array is missing, an empty
                                // array is used.
                                if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS" == intent.action) {
                                val sa = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
                                ActivityPermissions.requestPermissions(activity, sa ?: emptyArray(), requestCode)
                                } else if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST" == intent.action) {
                                // The intent-sender request supplies the sender, the fill-in
                                // intent, and the flag mask and values; extra flags are always 0.
                                val isRequest = intent.getParcelableExtra<IntentSenderRequest?>("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST")
                                    try {
                                        activity.startIntentSenderForResult(isRequest!!.intentSender, requestCode,
                                            isRequest.fillInIntent, isRequest.flagsMask, isRequest.flagsValues, 0, optionsBundle)
                                } catch (e: IntentSender.SendIntentException) {
                                        // A SendIntentException is turned into a posted result
                                        // instead of being thrown to the caller.
                                        Handler(Looper.getMainLooper()).post(DispatchTask(this, requestCode, e, 2))
                                    }
                                } else {
                                // Any other action starts the intent as an ordinary activity for
                                // result.
                                activity.startActivityForResult(intent, requestCode, optionsBundle)
                                }
                    }
            }
            else -> {
                // The steps are the same as in mode 0, but the dialog handle itself provides the
                // context, class loader and launch methods.
                val dlg = host as DialogHandle
                val synchronousResult = contract.getSynchronousResult(dlg, input)
                if (synchronousResult != null) {
                        // Synchronous results are posted the same way as in mode 0, with a
                        // different tag.
                        Handler(Looper.getMainLooper()).post(DispatchTask(this, requestCode, synchronousResult, 4))
                } else {
                        val intent = contract.createIntent(dlg, input)
                        val extras2 = intent.extras
                            if (extras2 != null && extras2.classLoader == null) {
                                intent.setExtrasClassLoader(dlg.classLoader)
                            }
                        val optionsBundle: Bundle? = if (intent.hasExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) {
                                val b = intent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                                intent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                                b
                            } else {
                                null
                            }
                            if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS" == intent.action) {
                                val sa = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
                                ActivityPermissions.requestPermissions(dlg, sa ?: emptyArray(), requestCode)
                            } else if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST" == intent.action) {
                                val isRequest = intent.getParcelableExtra<IntentSenderRequest?>("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST")
                                try {
                                    dlg.startIntentSenderForResult(isRequest!!.intentSender, requestCode,
                                        isRequest.fillInIntent, isRequest.flagsMask, isRequest.flagsValues, 0, optionsBundle)
                                } catch (e: IntentSender.SendIntentException) {
                                    // A send failure is posted here as well, so both hosts report
                                    // launch errors the same way.
                                    Handler(Looper.getMainLooper()).post(DispatchTask(this, requestCode, e, 5))
                                }
                            } else {
                                dlg.startActivityForResult(intent, requestCode, optionsBundle)
                            }
                        }
            }
        }
    }
}
