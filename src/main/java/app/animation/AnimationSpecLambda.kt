/*
 * Builds a tween animation spec for a Compose transition as a three-argument function object whose
 * branch is picked by $id. invoke casts its first argument to a Transition.Segment and its second
 * to a Composer. It then wraps the spec creation in a replaceable group keyed per id and returns a
 * TweenSpec lasting $delayMillis milliseconds. Every id, including any outside 0 to 13, yields the
 * same kind of spec, and the branches differ only in the group key handed to the Composer.
 */
package app.animation

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * $delayMillis becomes the tween's duration, not a start delay, and $id only chooses the branch
 * and therefore the group key. Lambda(3) declares an arity of three to match Function3.
 */
public class AnimationSpecLambda(
  public val `$delayMillis`: Int,
  public val `$id`: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
  /**
   * Each branch must pair startReplaceableGroup with endReplaceableGroup on the same Composer,
   * with no early return between them, or the composition's group structure goes out of balance. A
   * wrong argument type throws ClassCastException before any group is opened.
   */
  public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (`$id`) {
    0 -> {
      // p1 must be a Transition.Segment, and a null or any other type throws here.
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      // p2 must be the Composer of the running composition, and the group opened on it is closed
      // right after the tween is built.
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(-1587095794)
      // For example, $delayMillis 300 gives a 300 ms tween with the tween function's default
      // easing and no start delay.
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      // Closing the group before returning keeps it wrapped exactly around the tween call.
      `$composer`.endReplaceableGroup()
      // The spec is returned as Any? because the class implements Function3 with untyped results.
      spec
    }
    // Branches 1 to 13 repeat branch 0 step for step, and only the key passed to
    // startReplaceableGroup changes.
    1 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(-1022301074)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
    2 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(1256027517)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
    3 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(-1948830402)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
    4 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(-885811787)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
    5 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(-1832182852)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
    6 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(2033835553)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
    7 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(295650860)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
    8 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(1208105730)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
    9 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(2107201935)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
    10 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(1764661716)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
    11 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(1524134433)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
    12 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(-1744431751)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
    13 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(1370218210)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
    else -> {
      // Any $id outside 0 to 13, negatives included, lands here and uses this branch's own group
      // key.
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(-1568421937)
      val spec: TweenSpec<Any?> = tween(durationMillis = `$delayMillis`)
      `$composer`.endReplaceableGroup()
      spec
    }
  }
}
