package com.raltetia.roktsdk.ui.bottomsheet

import android.app.Activity
import com.raltetia.roktsdk.PartnerDataInfo

// Declaration only (see src/shim/README.md): the tree's BottomSheetActivity.kt is execute's.
class BottomSheetActivity {
    companion object {
        fun startActivity(activity: Activity, partnerDataInfo: PartnerDataInfo, pluginId: String, executeId: String): Unit = error("not in the build")
    }
}
