/*
 * A coroutine body that drains the secondary cache. It loads the items, clears the cache, stores
 * them as stale items, then saves them through the list repository.
 */
package app.actions

import app.sync.SyncStore
import kotlinx.coroutines.CoroutineScope

class LoadOtherItemsJob(private val m: MainState, private val infoHolder: SyncStore) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = infoHolder.secondaryCache.load()
        infoHolder.secondaryCache.clear()
        infoHolder.staleItems.put(items)
        m.listRepository.saveList(items)
    }
}
