/*
 * Plays a staggered pulse on a float animatable. Each caller first waits delayFactor times 100 ms,
 * then runs a keyframed 0 to 1 to 0 timeline wrapped in a repeatable spec.
 */
package app.button

import animation.AnimationSpecs
import animation.Easings
import animation.FloatProvider
import animation.KeyframeTimelineSpec
import animation.KeyframesBuilder
import kotlinx.coroutines.delay

class ButtonPulseAnimation(
    private val delayFactor: Int,
    private val animatable: FloatProvider
) {
    suspend fun pulse(
        
    ) {
        // For example, delayFactor 3 waits 300 ms, so buttons given rising factors pulse one after
        // another.
        delay(delayFactor * 100L)
        // one pulse of 1200 ms: rises to 1 at 300 ms and falls back to 0 at 600 ms
        val keyframes = KeyframesBuilder()
        keyframes.duration = 1200
        val easing = Easings.Default
        keyframes.at(
            0.0f,
            0
        ).easing = easing
        keyframes.at(
            1.0f,
            300
        ).easing = easing
        keyframes.at(
            0.0f,
            600
        ).easing = easing
        // This last keyframe holds 0 from 600 to 1200 ms, which leaves a rest before each
        // repetition.
        keyframes.at(
            0.0f,
            1200
        ).easing = easing
        animatable.animateTo(
            1.0f,
            AnimationSpecs.repeatable(
                KeyframeTimelineSpec(keyframes),
                1,
                4
            )
        )
    }
}
