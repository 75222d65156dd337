package com.raltetia.roktsdk

import settings.PartnerAppConfigMode

// Declaration only (see src/shim/README.md): the embedded placement view, execute's (missing).
class Widget {
    val widget: WidgetLegacy get() = error("not in the build")

    fun addView(
        isLegacy: Boolean,
        viewName: String? = null,
        pluginId: String? = null,
        executeId: String? = null,
        timeStampedViewName: String? = null,
        partnerAppConfigMode: PartnerAppConfigMode? = null,
    ): Unit = error("not in the build")
}
