/*
 * A zero-argument callback that launches a job chosen by kind. Kind 0 drains the primary cache and
 * kind 1 drains the secondary cache. Any other kind tracks a generated-image-deleted event and
 * then starts DeleteImageJob.
 */
package app.actions

import app.events2.HistoryEventName
import app.events2.HistoryEvent
import app.history.DeleteImageJob
import app.sync.SyncStore
import kotlinx.coroutines.launch

class StateAction(
    private val kind: Int,
    private val state: MainState,
    private val model: SyncStore,
) : () -> Unit {

    /**
     * The secondary constructor defaults kind to 2, which selects the delete branch.
     */
    constructor(state: MainState, model: SyncStore) : this(2, state, model)

    override fun invoke() {
        when (kind) {
            0 -> model.scope.launch(block = LoadItemsJob(state, model))
            1 -> model.scope.launch(block = LoadOtherItemsJob(state, model))
            else -> {
                val event = HistoryEvent(HistoryEventName.GENERATED_IMAGE_DELETED, state.extra.value.id)
                state.analytics.track(event)
                // The delete runs on backgroundScope rather than the store's scope, so cancelling
                // model.scope does not stop it.
                state.backgroundScope.launch(block = DeleteImageJob(state, model))
            }
        }
    }
}
