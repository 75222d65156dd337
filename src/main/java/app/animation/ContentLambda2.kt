/*
 * Stores the arguments of one composable call so it can be replayed later as a two-argument
 * function taking a Composer and an Int. The first constructor records a BottomSheetUiModel and
 * fixes $id at 2, which routes invoke to AppScaffold. The second constructor records an
 * IconUiModel and a PseudoState with a caller-given $id, and ids 0 and 1 call IconComposer. Every
 * branch forwards the stored values unchanged and adds only a changed-flags word built from
 * $style.
 */
package app.animation

import Li.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.persistent.ScreenContentWrapper
import app.scaffold.AppScaffold
import app.support.IconComposer
import app.ui.model.BottomSheetUiModel
import app.ui.model.ComponentUiModel
import app.ui.model.IconUiModel
import app.ui.model.PseudoState
import app.ui.model.ResponsiveState
import kotlin.jvm.internal.Lambda

/**
 * Fields use supertypes that both constructors can fill, and invoke casts $this_Icon and
 * $parentMeta back to the types its branch needs.
 */
public class ContentLambda2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
  public val `$id`: Int
  public val `$this_Icon`: ComponentUiModel
  public val `$rawNodeId`: Long
  public val `$modifierProps`: Int
  public val `$responsiveStyle`: ResponsiveState
  public val `$onAction`: c_2
  public val `$parentMeta`: Any?
  public val `$modifier`: Modifier
  public val `$style`: Int

  public constructor(
    `$this_Icon`: BottomSheetUiModel,
    `$rawNodeId`: Long,
    `$modifierProps`: Int,
    `$responsiveStyle`: ResponsiveState,
    `$onAction`: c_2,
    `$parentMeta`: ScreenContentWrapper?,
    `$modifier`: Modifier,
    `$style`: Int,
  ) : super(2) {
    // $id is fixed at 2 so that invoke takes the else branch, the only branch that casts
    // $this_Icon to BottomSheetUiModel.
    this.`$id` = 2
    this.`$this_Icon` = `$this_Icon`
    this.`$rawNodeId` = `$rawNodeId`
    this.`$modifierProps` = `$modifierProps`
    this.`$responsiveStyle` = `$responsiveStyle`
    this.`$onAction` = `$onAction`
    this.`$parentMeta` = `$parentMeta`
    this.`$modifier` = `$modifier`
    this.`$style` = `$style`
  }

  public constructor(
    `$this_Icon`: IconUiModel,
    `$modifierProps`: Int,
    `$rawNodeId`: Long,
    `$responsiveStyle`: ResponsiveState,
    `$parentMeta`: PseudoState,
    `$onAction`: c_2,
    `$modifier`: Modifier,
    `$style`: Int,
    `$id`: Int,
  ) : super(2) {
    // This constructor needs $id to be 0 or 1. Any other value sends an IconUiModel to the else
    // branch, whose cast to BottomSheetUiModel throws.
    this.`$id` = `$id`
    this.`$this_Icon` = `$this_Icon`
    this.`$modifierProps` = `$modifierProps`
    this.`$rawNodeId` = `$rawNodeId`
    this.`$responsiveStyle` = `$responsiveStyle`
    this.`$parentMeta` = `$parentMeta`
    this.`$onAction` = `$onAction`
    this.`$modifier` = `$modifier`
    this.`$style` = `$style`
  }

  /**
   * p1 must be the Composer and p2 an Int. The Int is cast but not passed on, and each call
   * derives its flags from $style instead.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? = when (`$id`) {
    0 -> {
      val `$composer`: Composer = p1 as Composer
      val `$force`: Int = p2 as Int
      // `$style or 1` forces bit 0 on before updateChangedFlags, so $style 6 becomes 7 while 7
      // stays 7.
      IconComposer(`$this_Icon` as IconUiModel, `$modifierProps`, `$rawNodeId`, `$responsiveStyle`,
          `$parentMeta` as PseudoState, `$onAction`, `$modifier`, `$composer`,
          updateChangedFlags(`$style` or 1))
    }
    1 -> {
      val `$composer`: Composer = p1 as Composer
      val `$force`: Int = p2 as Int
      IconComposer(`$this_Icon` as IconUiModel, `$modifierProps`, `$rawNodeId`, `$responsiveStyle`,
          `$parentMeta` as PseudoState, `$onAction`, `$modifier`, `$composer`,
          updateChangedFlags(`$style` or 1))
    }
    else -> {
      val `$composer`: Composer = p1 as Composer
      val `$force`: Int = p2 as Int
      // $parentMeta may be null here, which matches the nullable ScreenContentWrapper the first
      // constructor accepts.
      AppScaffold(`$this_Icon` as BottomSheetUiModel, `$rawNodeId`, `$modifierProps`,
          `$responsiveStyle`, `$onAction`, `$parentMeta` as ScreenContentWrapper?, `$modifier`,
          `$composer`, updateChangedFlags(`$style` or 1))
    }
  }
}
