@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.animation

import android.view.View
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import app.ui.model.ModifierPropertiesUiModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unplaced.ViewLambda

/**
 * $modifier changes type with $id. Ids 0 to 5 read it as a nullable ModifierPropertiesUiModel and
 * any other id reads it as the consent UI's DispatchLambda (a Function2), so a mismatched pair
 * throws ClassCastException in invoke.
 */
public class ComposedSpecLambda(
  public val `$modifier`: Any?,
  public val `$actualDurationMillis`: Int,
  public val `$id`: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
  /**
   * Ids 0, 2 and 3 look at the heights fixedHeight, percentHeight and height, and ids 1, 4 and 5
   * at the widths fixedWidth, percentWidth and width. Each id runs for $actualDurationMillis when its
   * own property is set or all three in its group are null. If its own property is null and a
   * sibling is set, it uses duration 0.
   */
  public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (`$id`) {
    0 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      // Each branch opens a group with its own key and closes it before returning, so the start
      // and end calls must stay paired.
      `$composer`.startReplaceableGroup(-252131950)
      // A null $modifier makes every safe call yield null, so the result is the full
      // $actualDurationMillis tween.
      val properties = `$modifier` as ModifierPropertiesUiModel?
      val spec: TweenSpec<Any?> = if (properties?.fixedHeight == null) {
        // For example, with $actualDurationMillis 250, fixedHeight null and percentHeight set give
        // a 0 ms tween. fixedHeight set gives 250 ms whatever the others hold.
        val boxGravity = properties?.percentHeight
        when {
          boxGravity != null -> {
            tween(durationMillis = 0)
          }
          boxGravity == null -> {
            val gravityValue = properties?.height
            when {
              gravityValue != null -> {
                tween(durationMillis = 0)
              }
              else -> {
                tween(durationMillis = `$actualDurationMillis`)
              }
            }
          }
          else -> {
            tween(durationMillis = `$actualDurationMillis`)
          }
        }
      } else {
        tween(durationMillis = `$actualDurationMillis`)
      }
      `$composer`.endReplaceableGroup()
      spec
    }
    1 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(-805297807)
      // Same rule over the widths: fixedWidth null and width set give 0 ms, and
      // all three null give $actualDurationMillis.
      val properties = `$modifier` as ModifierPropertiesUiModel?
      val spec: TweenSpec<Any?> = if (properties?.fixedWidth == null) {
        val textGravity = properties?.percentWidth
        when {
          textGravity != null -> {
            tween(durationMillis = 0)
          }
          textGravity == null -> {
            val textAlignment = properties?.width
            when {
              textAlignment != null -> {
                tween(durationMillis = 0)
              }
              else -> {
                tween(durationMillis = `$actualDurationMillis`)
              }
            }
          }
          else -> {
            tween(durationMillis = `$actualDurationMillis`)
          }
        }
      } else {
        tween(durationMillis = `$actualDurationMillis`)
      }
      `$composer`.endReplaceableGroup()
      spec
    }
    2 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(-1253756853)
      val properties = `$modifier` as ModifierPropertiesUiModel?
      val spec: TweenSpec<Any?> = if (properties?.percentHeight == null) {
        val alignment = properties?.fixedHeight
        when {
          alignment != null -> {
            tween(durationMillis = 0)
          }
          alignment == null -> {
            val gravityValue = properties?.height
            when {
              gravityValue != null -> {
                tween(durationMillis = 0)
              }
              else -> {
                tween(durationMillis = `$actualDurationMillis`)
              }
            }
          }
          else -> {
            tween(durationMillis = `$actualDurationMillis`)
          }
        }
      } else {
        tween(durationMillis = `$actualDurationMillis`)
      }
      `$composer`.endReplaceableGroup()
      spec
    }
    3 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(-1103007931)
      val properties = `$modifier` as ModifierPropertiesUiModel?
      val spec: TweenSpec<Any?> = if (properties?.height == null) {
        val boxGravity = properties?.percentHeight
        when {
          boxGravity != null -> {
            tween(durationMillis = 0)
          }
          boxGravity == null -> {
            val alignment = properties?.fixedHeight
            when {
              alignment != null -> {
                tween(durationMillis = 0)
              }
              else -> {
                tween(durationMillis = `$actualDurationMillis`)
              }
            }
          }
          else -> {
            tween(durationMillis = `$actualDurationMillis`)
          }
        }
      } else {
        tween(durationMillis = `$actualDurationMillis`)
      }
      `$composer`.endReplaceableGroup()
      spec
    }
    4 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(552727902)
      val properties = `$modifier` as ModifierPropertiesUiModel?
      val spec: TweenSpec<Any?> = if (properties?.width == null) {
        val textGravity = properties?.percentWidth
        when {
          textGravity != null -> {
            tween(durationMillis = 0)
          }
          textGravity == null -> {
            val contentGravity = properties?.fixedWidth
            when {
              contentGravity != null -> {
                tween(durationMillis = 0)
              }
              else -> {
                tween(durationMillis = `$actualDurationMillis`)
              }
            }
          }
          else -> {
            tween(durationMillis = `$actualDurationMillis`)
          }
        }
      } else {
        tween(durationMillis = `$actualDurationMillis`)
      }
      `$composer`.endReplaceableGroup()
      spec
    }
    5 -> {
      val `$this$animateProperty`: Transition.Segment<*> = p1 as Transition.Segment<*>
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(-1114702952)
      val properties = `$modifier` as ModifierPropertiesUiModel?
      val spec: TweenSpec<Any?> = if (properties?.percentWidth == null) {
        val contentGravity = properties?.fixedWidth
        when {
          contentGravity != null -> {
            tween(durationMillis = 0)
          }
          contentGravity == null -> {
            val textAlignment = properties?.width
            when {
              textAlignment != null -> {
                tween(durationMillis = 0)
              }
              else -> {
                tween(durationMillis = `$actualDurationMillis`)
              }
            }
          }
          else -> {
            tween(durationMillis = `$actualDurationMillis`)
          }
        }
      } else {
        tween(durationMillis = `$actualDurationMillis`)
      }
      `$composer`.endReplaceableGroup()
      spec
    }
    else -> {
      val `$this$composed`: Modifier = p1 as Modifier
      val `$composer`: Composer = p2 as Composer
      `$composer`.startReplaceableGroup(-239984126)
      // Reading LocalView ties the result to the View hosting this composition. A new Ref is
      // created on every invocation of this branch.
      val view: View = `$composer`.consume(LocalView)
      val ref = Ref.ObjectRef<Any?>()
      val callback = `$modifier` as Function2<Any?, Any?, Any?>
      // The receiver modifier goes through onGloballyPositioned with a ViewLambda built from the
      // view, the new Ref, the callback, $actualDurationMillis and a fixed 3, and that result is
      // returned.
      val animation: Modifier = `$this$composed`.onGloballyPositioned(ViewLambda(view, ref, callback,
          `$actualDurationMillis`, 3))
      `$composer`.endReplaceableGroup()
      animation
    }
  }
}
