package app.refresh

import app.core3.CacheStore
import java.util.Calendar
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class TimestampedCache(
    val store: CacheStore,
) {
    /**
     * One lock per cache instance, so refreshes for all keys run one at a time.
     */
    val mutex = Mutex()

    // Null when no timestamp is stored for the key.
    suspend fun isStale(key: String, maxAge: Long): Boolean? {
        val timestamp = store.getTimestamp(key) ?: return null
        // Ages are in milliseconds, and an age exactly equal to maxAge still counts as fresh.
        return Calendar.getInstance().time.time - timestamp.time > maxAge
    }

    // Refreshes when stale, unknown or forced; otherwise uses block() and refreshes if that fails.
    // If refreshing fails, block() is used as the fallback.
    suspend fun getOrRefresh(
        maxAge: Long,
        key: String,
        forceFresh: Boolean,
        check: suspend (Boolean) -> Any?,
        block: suspend () -> Any?,
        action: suspend (Any?) -> Any?,
    ): Any? = mutex.withLock {
        val stale = isStale(key, maxAge)
        val refresh = RefreshAction(check, action, this, key)
        try {
            if (stale != false || forceFresh) {
                refresh(forceFresh)
            } else {
                try {
                    checkNotNull(block())
                } catch (e: Exception) {
                    refresh(true)
                }
            }
        } catch (e: Exception) {
            // If block() returns null here too, checkNotNull throws IllegalStateException to the
            // caller.
            checkNotNull(block())
        }
    }
}
