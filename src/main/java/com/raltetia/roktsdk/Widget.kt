/*
 * Hosts an embedded placement. Each addView call removes the current content, then attaches either
 * the one legacy widget or a new ComposeView that draws RoktScreen for the given execute.
 */
package com.raltetia.roktsdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.raltetia.roktsdk.ui.RoktScreen
import settings.PartnerAppConfigMode

/**
 * The embedded placement's view: execute fills it either with the legacy engine's [widget] or
 * with the placement drawn by [RoktScreen] for the given execute and plug-in.
 */
class Widget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Created once with the view and re-added on each legacy call, so its state survives repeated
     * calls.
     */
    val widget: WidgetLegacy = WidgetLegacy(context)

    fun addView(
        isLegacy: Boolean,
        viewName: String? = null,
        pluginId: String? = null,
        executeId: String? = null,
        timeStampedViewName: String? = null,
        partnerAppConfigMode: PartnerAppConfigMode? = null,
    ) {
        // Clears the content first, so switching between legacy and Compose never leaves both
        // attached.
        removeAllViews()
        if (isLegacy) {
            addView(widget)
        } else {
            // A new ComposeView is built on every non-legacy call. Missing view and execute ids
            // become empty strings, while the other values reach RoktScreen as null.
            addView(
                ComposeView(context).apply {
                    setContent {
                        RoktScreen(
                            viewName = viewName.orEmpty(),
                            executeId = executeId.orEmpty(),
                            pluginId = pluginId,
                            timeStampedViewName = timeStampedViewName,
                            partnerAppConfigMode = partnerAppConfigMode,
                        )
                    }
                },
            )
        }
    }
}
