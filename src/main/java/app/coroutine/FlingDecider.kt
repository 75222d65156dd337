/*
 * Decides once per gesture whether the zoomable content should take a pan or zoom, caching the
 * answer on the ZoomState in consumeGesture. A zoom change (velocityFactor not equal to 1) is
 * always taken. A pan at scale 1 is refused. A pan while zoomed is refused only when it mostly
 * pushes against an offset bound the content already sits at. Each accepted call launches a
 * coroutine that applies the gesture.
 */
package app.coroutine

import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.math.abs

class FlingDecider(val owner: ZoomState, val scope: CoroutineScope) : (Offset, Offset, Float, Long) -> Boolean {

    override fun invoke(startOffset: Offset, velocity: Offset, velocityFactor: Float, timeout: Long): Boolean {
        // The decision is made once per gesture and then cached on the owner
        val cached = owner.consumeGesture
        val isScrollable: Boolean
        if (cached != null) {
            isScrollable = cached
        } else {
            var result = true
            if (velocityFactor == 1f) {
                if (owner.scale != 1f) {
                    // For example, a velocity of (-30, 5) gives a ratio of 6, which counts as
                    // horizontal. A zero y with a nonzero x gives Infinity, which also counts as
                    // horizontal. A pan of (0, 0) gives NaN, which matches neither branch and
                    // leaves the result true.
                    val horizontalSide = abs(velocity.x) / abs(velocity.y)
                    if (horizontalSide > 3f) {
                        val offsetX = owner.offsetX
                        if (velocity.x < 0f && offsetX.value == offsetX.lowerBound) {
                            result = false
                        }
                        if (velocity.x > 0f && offsetX.value == offsetX.upperBound) {
                            result = false
                        }
                    } else if (horizontalSide < 0.33) {
                        val offsetY = owner.offsetY
                        if (velocity.y < 0f && offsetY.value == offsetY.lowerBound) {
                            result = false
                        }
                        if (velocity.y > 0f && offsetY.value == offsetY.upperBound) {
                            result = false
                        }
                    }
                } else {
                    // At scale 1 a pure pan is refused, so the event is not consumed and stays
                    // available to the surrounding content.
                    result = false
                }
            }
            owner.consumeGesture = result
            isScrollable = result
        }

        if (isScrollable) {
            // The pan is passed as the second argument and the centroid as the fourth, matching
            // the order ScopedFlingCoroutine declares.
            scope.launch(block = ScopedFlingCoroutine(owner, velocity, velocityFactor, startOffset, timeout))
        }

        return isScrollable
    }
}
