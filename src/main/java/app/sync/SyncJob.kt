/*
 * Reconciles the store's buffered operations with the incoming set, then selects the newest one.
 * Each call reads the pending and stale buffers, drops every entry whose operation ID is missing
 * from the incoming items, and takes the set's last element. It builds a request for that
 * element's first image URL from the config context, waits 700 ms, and passes the element,
 * possibly null, to setSelectedImage.
 */
package app.sync

import app.actions.MainState
import app.actions.StateHelpers
import config.AppConfig
import operation.model.GeneratedOperationUIModel
import kotlinx.coroutines.delay

class SyncJob(
    private val store: SyncStore,
    private val sink: MainState,
    private val config: AppConfig
) {

    suspend operator fun invoke(items: Set<GeneratedOperationUIModel>) {


        // Both buffers are read before any removal, so the loops below iterate these snapshots,
        // not the buffers they change.
        val currentPending = store.pendingItems.snapshot()
        val currentStale = store.staleItems.snapshot()


        val incomingIds = items.map { it.operationId }.toSet()


        // Drop buffered entries whose operation is no longer present.
        currentStale.forEach { item ->
            if (item.operationId !in incomingIds) {
                store.staleItems.remove(item)
            }
        }


        currentPending.forEach { item ->
            if (item.operationId !in incomingIds) {
                store.pendingItems.remove(item)
            }
        }


        // An empty set gives null here, which skips the image request, but null is still passed to
        // setSelectedImage after the delay.
        val finalResult = items.lastOrNull()


        val imageList = finalResult?.lazyValue?.value
        val imageUrl = imageList?.firstOrNull()

        // Load the first image of the latest operation before it gets selected.
        if (imageUrl != null) {
            val loader = B4.a_2.a(config.context)
            val requestBuilder = M4.i(config.context).apply {
                c = imageUrl
            }
            loader.c(requestBuilder.a())
        }


        // The wait happens on every call, even when no image request was made.
        delay(700)

        StateHelpers.setSelectedImage(sink, finalResult)
    }
}
