/*
 * Collects the owner's item count so that each emitted zero clears the selection and calls the
 * empty callback.
 */
package app.stream

import app.actions.MainState
import kotlinx.coroutines.CoroutineScope

class FlowCollectorLambda(private val owner: MainState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.itemCount.observe().collect(
            CollectorAdapter(owner, 0)
        )
    }
}
