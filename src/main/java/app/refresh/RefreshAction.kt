package app.refresh

import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshAction(
    private val check: suspend (Boolean) -> Any?,
    private val action: suspend (Any?) -> Any?,
    private val cache: TimestampedCache,
    private val key: String
) {
    // Produces a fresh value, hands it to action, then stores the current time for the key.
    suspend operator fun invoke(force: Boolean): Any? {
        val result = this.check(force)
        action(result)
        // The timestamp is saved only after check and action both return, so a throwing refresh
        // leaves the key stale.
        val timestamp = cache.store.formatter.value.format(Calendar.getInstance().time.time)
        withContext(Dispatchers.IO) { cache.store.localStore.saveTimestamp(key, timestamp) }
        return result
    }
}
