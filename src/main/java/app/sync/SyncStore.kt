/*
 * Holds four operation buffers, each constructed with 12, and a coroutine scope for sync work.
 */
package app.sync

import buffers.EntryBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import operation.model.GeneratedOperationUIModel

class SyncStore {
    val primaryCache = EntryBuffer<GeneratedOperationUIModel>(12)
    val secondaryCache = EntryBuffer<GeneratedOperationUIModel>(12)

    val pendingItems = EntryBuffer<GeneratedOperationUIModel>(12)
    val staleItems = EntryBuffer<GeneratedOperationUIModel>(12)

    /**
     * SupervisorJob stops one failed child from cancelling the others, and the work runs on the
     * Default dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
