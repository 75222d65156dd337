/*
 * Runs SettleCoroutine for the ZoomState inside coroutineScope, so the job launched by
 * DispatchLambda kind 0 completes only after every child started there has finished.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ScopeCoroutine(val owner: ZoomState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope(SettleCoroutine(owner))
    }
}
