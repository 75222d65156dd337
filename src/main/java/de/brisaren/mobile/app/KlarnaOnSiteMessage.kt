/*
 * Builds a Flutter platform view that holds an on-site messaging view inside a FrameLayout. The
 * constructor wires that view to a method channel named in the creation parameters. It then sets
 * the client, placement, locale and amount from those parameters, fixes the production
 * environment, EU region and light theme, and starts rendering. getView returns the same frame on
 * every call.
 */
package de.brisaren.mobile.app

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class KlarnaOnSiteMessage(
    activity: Activity,
    messenger: BinaryMessenger,
    context: Context,
    id: Int,
    creationParams: Map<String, String>
) : PlatformView {
    private val view: View

    init {
        // The width fills the parent and the height wraps the content.
        val layout: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // methodChannelName is required: if the key is missing, the !! throws a
        // NullPointerException and the view is not built.
        val osmView: KlarnaOSMView = KlarnaOSMViewExtended(context, MethodChannel(messenger, creationParams["methodChannelName"]!!))
        val lo : FrameLayout = FrameLayout(context)
        lo.addView(osmView, layout)
        osmView.setClientId(creationParams["clientId"])
        osmView.setPlacementKey(creationParams["placementKey"] ?: "credit-promotion-auto-size")
        osmView.setLocale(creationParams["country"] ?: "en-DE")
        // A missing or non-numeric amount, such as "12.5", fails toLongOrNull and falls back to 0.
        val amount: Long = creationParams["amount"]?.toLongOrNull() ?: 0L
        osmView.setPurchaseAmount(amount)
        osmView.setEnvironment(KlarnaEnvironment.PRODUCTION)
        osmView.setRegion(KlarnaRegion.EU)
        osmView.setTheme(KlarnaTheme.LIGHT)
        osmView.setHostActivity(activity)
        osmView.render { error -> onRenderResult(this, error) }
        view = lo
    }

    override fun getView(): View = view

    override fun dispose() {}

    companion object {
        fun onRenderResult(

        widget: KlarnaOnSiteMessage,
            error: KlarnaMobileSDKError?,
        ) {
        }
    }

}
