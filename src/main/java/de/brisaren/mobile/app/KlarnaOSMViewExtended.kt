package de.brisaren.mobile.app

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView
import io.flutter.plugin.common.MethodChannel
import ui.ButtonLayout

/**
 * Lint check suppressed because the constructor also needs a channel, so XML inflation cannot
 * build this view.
 */
@SuppressLint("ViewConstructor")
class KlarnaOSMViewExtended(context: Context, private val channel : MethodChannel) : KlarnaOSMView(context) {
    companion object {
        @JvmStatic
        fun reportHeight(extended: KlarnaOSMViewExtended, i: Int) {
            extended.channel.invokeMethod("KlarnaOSMViewHeight", i, null)
        }
    }

    /**
     * Runs on every size change; only the new height h is forwarded, the width is ignored.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // post the new height of the widget to the Flutter side over the method channel
        Handler(Looper.getMainLooper())
            .postDelayed(ButtonLayout(this, h, 3),
                0 // set here delay of height adjustment, set to 0 for instant call
            )
    }
}
