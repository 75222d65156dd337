/*
 * Animates a float toward 1f or 0f over 500 ms from the collapsed state, then calls a completion
 * callback.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun toggleAnimationLauncher(
    coroutineScope: CoroutineScope,
    animatable: Animatable<Float, AnimationVector1D>,
    isCollapsed: State<Boolean>,
    onComplete: () -> Unit,
) {
    coroutineScope.launch {
        // The state is read once when the coroutine starts, so a later toggle needs another
        // launch.
        val targetValue = if (isCollapsed.value) 1f else 0f
        animatable.animateTo(
            targetValue = targetValue,
            animationSpec = tween(
                durationMillis = 500,
            ),
        )
        // Runs only if animateTo returns normally; an interrupted animation throws
        // CancellationException and skips this.
        onComplete()
    }
}
