package com.raltetia.roktsdk

import android.app.Activity
import app.ui.model.Leg
import app.ui.model.ResponsiveState
import java.lang.ref.WeakReference

/** What a placement's view model shows ([SdkViewState]) and asks its screen to do ([Effect]). */
internal class RoktSdkContract {
    data class SdkViewState(val uiModel: Leg, val componentState: ResponsiveState, val pluginId: String)

    sealed class Effect {
        /** The placement is done: its screen closes. */
        object ClosePlacement : Effect()

        data class OpenUrlInternal(val url: String, val moveToNextOffer: Boolean = false) : Effect()

        data class OpenUrlExternal(val url: String, val moveToNextOffer: Boolean = false) : Effect()

        data class OpenOverlayLayout(val activity: WeakReference<Activity>, val partnerDataInfo: PartnerDataInfo, val pluginId: String) : Effect()

        data class OpenBottomSheetLayout(val activity: WeakReference<Activity>, val partnerDataInfo: PartnerDataInfo, val pluginId: String) : Effect()
    }
}
