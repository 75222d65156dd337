/*
 * Suspends while collecting the store's state flow through a CollectorAdapter.
 */
package conversation

import app.stream.CollectorAdapter

class StateCollector(private val viewModel: ConversationKitStore) {
    suspend fun run() = viewModel.sourceImageDao.stateFlow.collect(CollectorAdapter(viewModel, 4))
}
