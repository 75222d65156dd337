package debug

import android.util.Log

/** The SDK's debug manager: informational messages for debugging. */
class Font {
    fun log(message: String) {
        Log.i("SdkDebug", message)
    }
}
