/*
 * Extension helpers for widget code. They find the hosting Activity, resolve files under a private
 * widget directory, open URLs, parse hex colours, adjust strings and format errors for logs.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import app.di2.CoreDependencyFactory
import app.viewmodel.UrlError
import network.HttpError
import java.io.File

internal val hashPool = CoreDependencyFactory(4)

internal fun Context.getActivity(): Activity {
    var context = this
    // Unwraps ContextWrapper layers until it finds an Activity. A chain that ends without one
    // throws.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}

internal fun Context.getFilePrivate(name: String): File =
    File(filesDir, "rokt_widget").apply {
        // Creates the directory if it is missing. The returned File is only a path; the file
        // itself is not created.
        mkdir()
    }.let { File(it, name) }

internal fun String.withUniqueSuffix(): String {
    return "${this}_${System.nanoTime()}"
}

internal fun Context.openUrl(
    url: String, onSuccess: () -> Unit, onError: (UrlError) -> Unit,
) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
        // onSuccess runs only if startActivity does not throw. For example, when no app handles
        // the URL, the exception goes to onError instead.
        onSuccess()
    } catch (ex: Exception) {
        onError(UrlError(ex))
    }
}

@Throws(IllegalArgumentException::class)
internal fun parseHexColor(hexColor: String): Int {
    require(hexColor.isNotEmpty() && hexColor[0] == '#') {
        "Invalid hex color format: $hexColor"
    }

    var processedHex = hexColor.substring(1)
    // Everything is normalised to eight digits with alpha first. For example, "#abc" becomes
    // "ffaabbcc", "#abcd" becomes "aabbccdd" and "#123456" becomes "ff123456".
    processedHex = when (processedHex.length) {
        3 -> processedHex.map { char ->
            "$char$char"
        }.joinToString(separator = "", prefix = "ff")

        4 -> processedHex.map { char ->
            "$char$char"
        }.joinToString(separator = "")

        6 -> "ff$processedHex"
        8 -> processedHex
        else -> throw IllegalArgumentException("Invalid hex color length: ${processedHex.length}")
    }

    // Convert the hex string to a Long and then to an Int
    val colorLong = processedHex.toLong(16)
    // The string is parsed as a Long because values above 7fffffff do not fit an Int. toInt keeps
    // the low 32 bits, so "ff000000" becomes a negative Int.
    return colorLong.toInt()
}

internal fun String.capitalize(): String {
    if  (isNotEmpty()) {
        // Uses Locale.ENGLISH so the result does not depend on the device locale.
        return replaceFirstChar { if (it.isLowerCase()) it.titlecase(java.util.Locale.ENGLISH) else it.toString() }
    }
    return this
}

internal fun String.filterAscii(): String {
    // Keeps only characters with codes 0 to 127.
    return this.filter { it.code in 0..0x7F }.toString()
}

internal fun Throwable.describeError(): String {
    return when (this) {
        is HttpError -> {
            // If there is no response or error body, the text reads "Body: null".
            val responseBody = response?.errorBody?.asString()
            "ErrorCode: $errorCode, Message: $errorMessage, Body: $responseBody"
        }
        else -> "$this, Stacktrace: ${stackTrace.contentToString()}"
    }
}
