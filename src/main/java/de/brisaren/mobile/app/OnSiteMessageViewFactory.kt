/*
 * Builds on-site message platform views for Dart. StandardMessageCodec decodes the creation
 * params, which are then handed to the view as a string map along with the activity and the
 * messenger.
 */
package de.brisaren.mobile.app

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/** Makes the on-site messaging views that Dart places, from their creation params. */
class OnSiteMessageViewFactory(private val activity: Activity, private val messenger: BinaryMessenger) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    /**
     * The cast checks only that the params are a map: null params throw, and entry types are
     * checked only when an entry is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView =
        KlarnaOnSiteMessage(activity, messenger, context, viewId, args as Map<String, String>)

    companion object {
        const val VIEW_TYPE = "de.brisaren.mobile.app/on_site_message"
    }
}
