/*
 * Checks the placement view's bounds after a one-second delay and sends one BoundingBoxEvent for
 * each problem found: cut off, not effectively visible, or mis-sized. The three checks are
 * independent, so one call can raise up to three warnings.
 */
package com.raltetia.roktsdk.ui

import android.view.View
import com.raltetia.roktsdk.ui.views.isEffectivelyVisible
import com.raltetia.roktsdk.ui.views.isLayoutMisSized
import com.raltetia.roktsdk.ui.views.isViewCutOff
import kotlinx.coroutines.delay
import app.viewmodel.BoundingBoxEvent
import app.viewmodel.BoundingBoxWarningType

internal suspend fun roktScreenVisibilityCheck(localView: View, viewModel: RoktViewModel) {
    // Wait one second before checking the placement's bounds
    delay(1000)
    if (isViewCutOff(localView)) {
        viewModel.setEvent(BoundingBoxEvent(BoundingBoxWarningType.LAYOUT_CUT_OFF))
    }
    if (!isEffectivelyVisible(localView)) {
        viewModel.setEvent(BoundingBoxEvent(BoundingBoxWarningType.LAYOUT_HIDDEN))
    }
    if (isLayoutMisSized(localView)) {
        viewModel.setEvent(BoundingBoxEvent(BoundingBoxWarningType.LAYOUT_MISSIZED))
    }
}
