/*
 * Bridges Dart and the placements SDK. On engine attach it opens a method channel and an event
 * channel, registers the factory for embedded placement views, and tells the SDK it runs under
 * Flutter. Method calls either initialize the SDK or run a placement, using the activity the
 * plugin last saw. Both execute and each new event listener launch coroutines in that activity's
 * lifecycle scope that hand one of the SDK's event flows to collectLifecycleEvents. Each listen
 * adds its sink to a shared list, and cancel empties that list.
 */
package app.raltetia

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktConfig
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * The placements SDK's plug-in: `initialize` and `execute` on its method channel go to the SDK,
 * and the SDK's events go to each listener of its event channel while the activity is at least
 * CREATED. Embedded placements go in the platform views of [VIEW_TYPE], which execute's
 * `placeholders` name (placeholder name to view id).
 */
class RoktPlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    private lateinit var channel: MethodChannel
    private lateinit var eventChannel: EventChannel
    /**
     * Set on attach and replaced on reattach; both detach callbacks leave it, so between a detach
     * and a reattach it still points at the previous activity.
     */
    internal lateinit var activity: ComponentActivity
    /**
     * Every sink that has listened since the last cancel; onCancel empties it completely, even
     * when there are several listeners.
     */
    internal val listeners = mutableListOf<EventChannel.EventSink>()
    /**
     * Kept so that execute can map the view ids in placeholders to the widgets this factory
     * created.
     */
    private lateinit var factory: RoktPlatformViewFactory

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "raltetia_sdk")
        channel.setMethodCallHandler(this)
        eventChannel = EventChannel(binding.binaryMessenger, "raltetia_sdk/events")
        eventChannel.setStreamHandler(this)
        factory = RoktPlatformViewFactory(binding.binaryMessenger)
        binding.platformViewRegistry.registerViewFactory(VIEW_TYPE, factory)
        Rokt.setFrameworkType(Rokt.SdkFrameworkType.Flutter)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        eventChannel.setStreamHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // The cast requires the host to be a ComponentActivity, because lifecycleScope is read
        // from it; any other activity type throws here.
        activity = binding.activity as ComponentActivity
    }

    override fun onDetachedFromActivityForConfigChanges() = Unit

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() = Unit

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "initialize" -> {
                // A missing font map becomes empty; its key set and the whole map are both passed
                // to init.
                val fonts = call.argument<Map<String, String>>("fontFilePathMap").orEmpty()
                // roktTagId and appVersion are required: a missing one throws from the non-null
                // assertion before init runs and before any result is sent.
                Rokt.init(call.argument<String>("roktTagId")!!, call.argument<String>("appVersion")!!, activity, fonts.keys, fonts)
                result.success(null)
            }
            "execute" -> {
                val viewName = call.argument<String>("viewName")!!
                // Each execute launches a further collector for that view name in the activity's
                // lifecycle scope, before execute itself is called.
                activity.lifecycleScope.launch { collectLifecycleEvents(Rokt.events(viewName), viewName) }
                // Each placeholder name is paired with a weak reference to the widget of its view
                // id, and names whose id has no widget are dropped; e.g. {"a" to 3, "b" to 9} with
                // only view 3 created gives just "a". A colorMode must match a ColorMode constant
                // name exactly, or valueOf throws.
                Rokt.execute(
                    viewName,
                    call.argument<Map<String, String>>("attributes"),
                    placeholders = call.argument<Map<String, Int>>("placeholders")
                        ?.mapNotNull { (name, id) -> factory.widgets[id]?.let { name to WeakReference(it) } }?.toMap(),
                    config = call.argument<String>("colorMode")?.let { RoktConfig(RoktConfig.ColorMode.valueOf(it)) },
                )
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        listeners.add(events)
        // Each listen launches another global-event collector, so several listens give several
        // collectors.
        activity.lifecycleScope.launch { collectLifecycleEvents(Rokt.globalEvents(), null) }
    }

    override fun onCancel(arguments: Any?) {
        // Every sink is dropped, not only the cancelling one; collectors already launched are not
        // cancelled here.
        listeners.clear()
    }

    companion object {
        /**
         * The view type Dart must use to embed a placement view.
         */
        const val VIEW_TYPE = "raltetia_sdk/widget"
    }
}
