package app.raltetia

import android.content.Context
import android.view.View
import com.raltetia.roktsdk.Widget
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

/**
 * The embedded placement as Dart places it: a [Widget] that execute finds by the placeholder
 * name Dart gives with this view's id. Its height goes to Dart on `raltetia_sdk/widget_<id>`.
 */
class RoktPlatformView(context: Context?, messenger: BinaryMessenger, id: Int) : PlatformView {
    val widget: Widget? = context?.let { Widget(it) }
    private val channel = MethodChannel(messenger, "raltetia_sdk/widget_$id")

    init {
        widget?.addOnLayoutChangeListener { view, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top != oldBottom - oldTop) {
                channel.invokeMethod("viewHeightListener", mapOf("size" to (bottom - top) / view.resources.displayMetrics.density.toDouble()))
            }
        }
    }

    override fun getView(): View? = widget

    override fun dispose() = Unit
}
