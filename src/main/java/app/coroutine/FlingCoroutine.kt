/*
 * Tells a tap, a drag and a double tap apart on a pointer stream, and hands pan and zoom to
 * FlingDecider along the way. After the first down it calls onStart and feeds every event to
 * FlingLambda kind 0 until all pointers lift. That handler clears isTap once touch slop is passed
 * or a second finger lands, and it records the last change. A press held longer than the
 * long-press timeout also stops counting as a tap. A non-tap ends at once; a tap waits for a
 * second down, and if that second press also stays a tap, onSettled receives its position.
 * onFinished runs on every path that completes normally.
 */
package app.coroutine

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

import app.gesture.GestureStartCallback
import app.pointer.forEachEventUntilUp
import app.tap.DoubleTapCallback

import kotlin.jvm.internal.Ref

// Tracks a tap, a drag or a double tap and hands the transform parts to the decider
class FlingCoroutine(
    val onStart: GestureStartCallback,
    val onTap: () -> Unit,
    val onSettled: DoubleTapCallback,
    val onFinished: DispatchLambda,
    val decider: FlingDecider,
    val useBounce: Boolean
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(scope: AwaitPointerEventScope) {
        val firstDown = scope.awaitFirstDown(requireUnconsumed = false)
        onStart.invoke()
        // Ref holders let the event handler lambdas write results that this coroutine reads after
        // forEachEventUntilUp returns.
        val lastChange = Ref.ObjectRef<PointerInputChange>()
        lastChange.element = firstDown
        val isTap = Ref.BooleanRef()
        isTap.element = true
        val firstHandler = FlingLambda(TouchSlopDetector(scope.viewConfiguration.touchSlop), decider, isTap, lastChange, 0)
        forEachEventUntilUp(scope, firstHandler)
        // For example, with a long-press timeout of 500 ms, a press that lasted 600 ms is treated
        // as a hold, not a tap.
        if (lastChange.element.uptimeMillis - firstDown.uptimeMillis > scope.viewConfiguration.longPressTimeoutMillis) {
            isTap.element = false
        }
        if (!isTap.element) {
            onFinished.invoke()
            return
        }
        // withTimeoutOrNull returns null when no second down arrives within the double-tap
        // timeout, which makes this a single tap.
        val secondDown = scope.withTimeoutOrNull(scope.viewConfiguration.doubleTapTimeoutMillis, AwaitSecondDown(lastChange.element))
        if (secondDown == null) {
            onTap.invoke()
            onFinished.invoke()
            return
        }
        val isSecondTap = Ref.BooleanRef()
        isSecondTap.element = true
        val lastSecondChange = Ref.ObjectRef<PointerInputChange>()
        lastSecondChange.element = secondDown
        // The second press uses ScrollLambda, so a vertical drag after a double-tap down becomes a
        // zoom when useBounce is true.
        val secondHandler = ScrollLambda(TouchSlopDetector(scope.viewConfiguration.touchSlop), useBounce, decider, isSecondTap, lastSecondChange)
        forEachEventUntilUp(scope, secondHandler)
        if (lastSecondChange.element.uptimeMillis - secondDown.uptimeMillis > scope.viewConfiguration.longPressTimeoutMillis) {
            isSecondTap.element = false
        }
        if (isSecondTap.element) {
            onSettled.invoke(lastSecondChange.element.position)
        }
        onFinished.invoke()
    }
}
