/*
 * Runs ApplyGestureCoroutine inside coroutineScope, so the launch in FlingDecider ends only when
 * all its children have finished. The arguments go in the order velocityFactor, endOffset,
 * startOffset, timeout, which differs from the constructor's order.
 */
package app.coroutine

import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ScopedFlingCoroutine(
    val owner: ZoomState,
    val startOffset: Offset,
    val velocityFactor: Float,
    val endOffset: Offset,
    val timeout: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope(ApplyGestureCoroutine(owner, velocityFactor, endOffset, startOffset, timeout))
    }
}
