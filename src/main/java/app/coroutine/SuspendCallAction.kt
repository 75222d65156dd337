package app.coroutine

import app.offset.OffsetHelper

/**
 * Coroutine body that calls the wrapped suspend block with its input.
 */
class SuspendCallAction(
    val block: suspend (OffsetHelper) -> Unit,
    val input: OffsetHelper
) {
    /**
     * Runs the wrapped suspend function.
     */
    suspend fun run() {
        // Exceptions from the block propagate to the caller of run.
        block(input)
    }
}
