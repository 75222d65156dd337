/*
 * Runs a refresh pass for MainState and reports one of three reset outcomes through onResult.
 * First it starts layer merging for source in a separate coroutine and does not wait for it. It
 * then waits for the database initializer, refreshes the selected image if any operation exists,
 * and flushes the entry buffer.
 */
package operation.sync

import app.access.AccessLevel
import app.actions.MainState
import app.actions.StateHelpers
import app.config.OperationConfig
import app.db.RoomDbUtil
import app.imagestate.ImageStateHolder
import app.reset.ResetDisabled
import app.reset.ResetEnabled
import app.reset.ResetUnchanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OperationStateSuspendLambda(
    private val owner: MainState,
    private val config: OperationConfig,
    private val onResult: (Any) -> Unit,
    private val source: AccessLevel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // launch returns at once, so the merge may still be running when onResult is called.
        scope.launch { OperationSuspendLambda(source).invoke() }
        RoomDbUtil.awaitInit(owner.initializer)
        // first() takes one count snapshot rather than observing further changes.
        val opCount = owner.operations.observeCount().first()
        if (opCount > 0) StateHelpers.refreshSelectedImage(owner)
        // The loading state is only consulted when callbacks are present and the holder has a state flow
        val isLoading = config.callbacks != null && ImageStateHolder.loadingState?.value == true
        val hasChanges = owner.entryBuffer.flush()
        // Flushed changes or an active load report ResetEnabled or ResetDisabled according to the
        // config; ResetUnchanged is reported only when neither holds.
        if (hasChanges || isLoading) {
            onResult.invoke(
                if (config.options.resetEnabled) ResetEnabled else ResetDisabled
            )
        } else {
            onResult.invoke(ResetUnchanged)
        }
    }
}
