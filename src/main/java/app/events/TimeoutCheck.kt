package app.events

import kotlinx.coroutines.delay

internal class TimeoutCheck(
    private val manager: TimingManager,
    private val key: String,
    private val external: Boolean,
) {
    suspend fun run() {
        // Close a timing that is still open after four minutes
        delay(240000)
        // A null start means finishTiming already ran for this key, so nothing is sent twice.
        val start = manager.startTimes[key]
        if (start != null) {
            val elapsed = (System.currentTimeMillis() - start).toString()
            manager.finishTiming(key, elapsed, "timeout", external)
        }
    }
}
