/*
 * Stores the arguments of a TabItem call and replays them when invoked with a Composer and an Int,
 * and the Int is cast but not used. Both $id branches make the same TabItem call. $style reaches
 * updateChangedFlags with bit 0 set, so for example $style 4 is passed as 5.
 */
package app.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.tab.TabItem
import app.ui.model.GenericWrapperSerializer
import app.ui.model.PseudoState
import app.ui.model.ResponsiveState
import kotlin.jvm.internal.Lambda

public class ModifierContentLambda(
  public val `$this_TabItem`: GenericWrapperSerializer,
  public val `$modifierProps`: Int,
  public val `$rawNodeId`: Long,
  public val `$responsiveStyle`: ResponsiveState,
  public val `$safePath`: PseudoState,
  public val `$fontCtx`: Modifier,
  public val `$style`: Int,
  public val `$id`: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  /**
   * Any $id, negatives included, produces the same call, and a p1 that is not a Composer throws
   * ClassCastException.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? = when (`$id`) {
    0 -> {
      val `$composer`: Composer = p1 as Composer
      val `$force`: Int = p2 as Int
      TabItem(`$this_TabItem`, `$modifierProps`, `$rawNodeId`, `$responsiveStyle`, `$safePath`,
          `$fontCtx`, `$composer`, updateChangedFlags(`$style` or 1))
    }
    else -> {
      val `$composer`: Composer = p1 as Composer
      val `$force`: Int = p2 as Int
      TabItem(`$this_TabItem`, `$modifierProps`, `$rawNodeId`, `$responsiveStyle`, `$safePath`,
          `$fontCtx`, `$composer`, updateChangedFlags(`$style` or 1))
    }
  }
}
