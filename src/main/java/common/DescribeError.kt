package common

import android.util.Log

/** The error, its cause and stack trace, as one diagnostic message. */
fun describeError(e: Throwable): String = "$e, Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
