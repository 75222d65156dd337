/*
 * Crash event holding only a throwable, a message and thread dumps.
 */
package app.diagnostics

import app.crash.CrashEvent

data class Rum(
    val throwable: Throwable,
    val message: String,
    val threads: ArrayList<ThreadDump>,
) : CrashEvent()
