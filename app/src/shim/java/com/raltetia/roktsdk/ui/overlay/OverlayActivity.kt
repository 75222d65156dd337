package com.raltetia.roktsdk.ui.overlay

import android.app.Activity
import com.raltetia.roktsdk.PartnerDataInfo

// Declaration only (see src/shim/README.md): the tree's OverlayActivity.kt is execute's.
class OverlayActivity {
    companion object {
        fun startActivity(activity: Activity, partnerDataInfo: PartnerDataInfo, pluginId: String, executeId: String): Unit = error("not in the build")
    }
}
