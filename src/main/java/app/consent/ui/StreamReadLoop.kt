package app.consent.ui

import io.ktor.utils.io.n_2
import io.ktor.utils.io.v_2

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.F_2

import kotlinx.coroutines.isActive

/**
 * Copies from lateWriter into the scope's channel. The use call closes lateWriter when the loop
 * ends, including on failure.
 */
class StreamReadLoop(
    @JvmField val lateWriter: wj.l_2,
    @JvmField val lateContext: CoroutineContext,
    @JvmField val lateHandler: Gh.e_2
) : suspend (v_2) -> Unit {

    override suspend fun invoke(scope: v_2) {
        lateWriter.use { from ->
            val state = F_2()
            // Copies chunks until the source closes, the job is cancelled or a read reports the end.
            while (from.isOpen() && lateContext.isActive && state.a >= 0) {
                val channel = scope.a
                // Each turn lets CopyChunkLambda write into the channel and store its read count
                // in state.
                n_2.L(channel, 1, CopyChunkLambda(state, from, lateHandler, 0))
                scope.a.l(1)
            }
        }
    }
}
