/*
 * With kind 0, zooms the ZoomState to a factor of 2.5 around the given offset and returns Unit.
 * Any other kind reads field C of state and returns what the helper yields for it and the offset.
 */
package app.coroutine

import androidx.compose.ui.geometry.Offset

import app.pointer.zoomAt

class FlingDistanceCoroutine(val state: Any?, val kind: Int) : suspend (Offset) -> Any? {

    override suspend fun invoke(offset: Offset): Any? {
        when (kind) {
            0 -> {
                zoomAt(state as ZoomState, 2.5f, offset)
                return Unit
            }
            else -> {
                val target = (state as z.r0_2).C
                return androidx.compose.foundation.gestures.a_2.a(target, offset)
            }
        }
    }
}
