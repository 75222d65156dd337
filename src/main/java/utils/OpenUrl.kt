package utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.viewmodel.UrlError

/** Opens [url] in the device's browser; [onSessionStart] once it started, [onError] if none can. */
fun openUrl(context: Context, url: String, onSessionStart: () -> Unit, onError: (UrlError) -> Unit) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        onSessionStart()
    } catch (e: ActivityNotFoundException) {
        onError(UrlError(e))
    }
}
