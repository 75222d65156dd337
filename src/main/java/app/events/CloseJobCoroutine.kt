/*
 * Cancels the job kept for a guid while holding the owner's mutex, then, if a start time exists,
 * finishes its timing with the elapsed milliseconds.
 */
package app.events

import kotlinx.coroutines.sync.withLock

internal suspend fun CloseJobCoroutine(
  owner: TimingManager,
  guid: String,
  notify: Boolean,
) {
  owner.mutex.withLock {
    owner.jobs[guid]?.cancel()
  }
  owner.startTimes[guid]?.let { start ->
    val duration = (System.currentTimeMillis() - start).toString()
    TimingManager.finishTiming(owner, guid, duration, "advertiserPageClosed", notify)
  }
}
