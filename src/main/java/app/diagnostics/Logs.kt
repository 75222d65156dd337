/*
 * Crash event with a throwable, message, timestamp, thread dumps and a logger name that defaults
 * to "crash".
 */
package app.diagnostics

import app.crash.CrashEvent

data class Logs(
    val threadName: String,
    val throwable: Throwable,
    val timestamp: Long,
    val message: String,
    val loggerName: String = "crash",
    val threads: ArrayList<ThreadDump>,
) : CrashEvent()
