package composeutils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.viewmodel.UrlError
import customtab.OpenUrlRequest
import settings.ColorMode

/** Opens the request's url in a custom tab; the result is the request's moveToNextOffer. */
private class CustomTabContract : ActivityResultContract<OpenUrlRequest, Boolean>() {
    private var moveToNextOffer = false

    override fun createIntent(context: Context, input: OpenUrlRequest): Intent {
        moveToNextOffer = input.moveToNextOffer
        return CustomTabsIntent.Builder().build().intent.setData(Uri.parse(input.url))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = moveToNextOffer
}

/**
 * When the tab closes, [onNavigated] gets the request's moveToNextOffer. A launch that fails for
 * lack of a browser throws ActivityNotFoundException to the caller, which reports it itself;
 * nothing here reaches [onError].
 */
@Composable
fun rememberCustomTabLauncher(
    onNavigated: (Boolean) -> Unit,
    onError: (UrlError) -> Unit,
): ManagedActivityResultLauncher<OpenUrlRequest, Boolean> {
    val contract = remember { CustomTabContract() }
    return rememberLauncherForActivityResult(contract) { onNavigated(it) }
}

/** LIGHT and DARK as set by the partner; otherwise (SYSTEM, none) the device's mode. */
@Composable
fun rememberIsDarkModeEnabled(colorMode: ColorMode?): Boolean {
    val system = isSystemInDarkTheme()
    return when (colorMode) {
        ColorMode.LIGHT -> false
        ColorMode.DARK -> true
        else -> system
    }
}
