// Stand-in (stubs/): the legacy engine's embedded view (see RoktLegacy).
package com.raltetia.roktsdk

import android.content.Context
import android.widget.FrameLayout

class WidgetLegacy(context: Context) : FrameLayout(context)
