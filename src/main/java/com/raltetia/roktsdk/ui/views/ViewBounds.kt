package com.raltetia.roktsdk.ui.views

import android.graphics.Rect
import android.view.View

/** On screen, but not whole: the part of [view] that shows is smaller than the view. */
internal fun isViewCutOff(view: View): Boolean {
    val shown = Rect()
    return view.getGlobalVisibleRect(shown) && (shown.width() < view.width || shown.height() < view.height)
}

/** Shown (itself and its parents visible) and not fully transparent. */
internal fun isEffectivelyVisible(view: View): Boolean = view.isShown && view.alpha > 0f

/** Laid out with no width or no height. */
internal fun isLayoutMisSized(view: View): Boolean = view.width == 0 || view.height == 0
