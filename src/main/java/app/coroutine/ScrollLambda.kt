/*
 * Handles the events of the second press of a double tap in FlingCoroutine. It follows the same
 * steps as FlingLambda kind 0, but when useBounce is true it turns vertical drag into a zoom
 * instead of a pan. The flag and holder it writes decide afterwards whether the second press still
 * counts as a tap.
 */
package app.coroutine

import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange

import app.pointer.consumeChanges

import kotlin.jvm.internal.Ref

class ScrollLambda(
    val anchor: TouchSlopDetector,
    val useBounce: Boolean,
    val decider: FlingDecider,
    val flag: Ref.BooleanRef,
    val holder: Ref.ObjectRef<PointerInputChange>
) : (PointerEvent) -> Unit {
    override fun invoke(p1: PointerEvent) {
        val pastSlop = anchor.isPastSlop(p1)
        if (pastSlop) {
            if (useBounce) {
                // Vertical movement is turned into a zoom factor
                val zoom = p1.calculatePan().y * 0.004f + 1.0f
                // A drag with no vertical movement gives exactly 1 and never reaches the decider.
                if (zoom != 1.0f) {
                    val centroid = p1.calculateCentroid(false)
                    val uptime = p1.changes[0].uptimeMillis
                    // Since the zoom passed here is never 1, the decider accepts it unless an
                    // earlier call in the gesture already cached a refusal.
                    if (decider.invoke(centroid, Offset.Zero, zoom, uptime)) {
                        consumeChanges(p1)
                    }
                }
            }
            flag.element = false
        }
        // A second pointer ends the tap, even before slop is passed.
        if (p1.changes.size > 1) {
            flag.element = false
        }
        holder.element = p1.changes[0]
    }
}
