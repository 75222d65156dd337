package app.raltetia

import android.content.Context
import android.view.View
import com.raltetia.roktsdk.Widget
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView

/** The embedded placement as Dart places it: a [Widget] that execute finds by its placeholder name. */
class RoktPlatformView(context: Context?, messenger: BinaryMessenger, id: Int) : PlatformView {
    val widget: Widget? = context?.let { Widget(it) }

    override fun getView(): View? = widget

    override fun dispose() = Unit
}
