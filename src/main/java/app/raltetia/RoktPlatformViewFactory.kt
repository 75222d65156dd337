/*
 * Builds RoktPlatformView instances for Flutter platform views and records each view's widget in a
 * map keyed by view id.
 */
package app.raltetia

import android.content.Context
import com.raltetia.roktsdk.Widget
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

public class RoktPlatformViewFactory(
    public val messenger: BinaryMessenger
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    public val widgets: MutableMap<Int, Widget> = mutableMapOf<Int, Widget>()
    override fun create(
        context: Context?,
        id: Int,
        args: Any?
    ): PlatformView = RoktPlatformView(context, messenger, id).apply {
        // Views without a widget leave no entry, and a reused id replaces the earlier widget.
        widget?.let {
            widgets[id] = it
        }
    }
}
