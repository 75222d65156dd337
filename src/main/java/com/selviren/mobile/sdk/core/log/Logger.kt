/*
 * Writes errors and warnings to logcat under one tag, filtered by a shared, mutable logging level.
 */
package com.selviren.mobile.sdk.core.log

import android.util.Log
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.core.di.SdkComponent

object Logger {
    /**
     * Off by default, so nothing is logged until the level is raised.
     */
    var loggingLevel: KlarnaLoggingLevel = KlarnaLoggingLevel.Off
    internal const val TAG = "MobileSDK"
}

fun logError(message: String, component: SdkComponent? = null) {
    if (Logger.loggingLevel != KlarnaLoggingLevel.Off) Log.e(Logger.TAG, message)
}

fun logWarning(component: SdkComponent?, message: String) {
    // Warnings need Verbose, a stricter bar than errors, which print at any level but Off.
    if (Logger.loggingLevel == KlarnaLoggingLevel.Verbose) Log.w(Logger.TAG, message)
}
