/*
 * Connects the Dart side's consent calls to the consent SDK over one method channel. When the
 * engine attaches, the SDK is initialized with the application context and the channel is opened.
 * Each incoming call is looked up by method name in a handler map built once per plugin instance.
 * The attached activity is tracked through the activity lifecycle callbacks and returned by
 * currentActivity, so handlers given the plugin as context read null between a detach and the next
 * attach.
 */
package app.plugin

import android.app.Activity
import app.banner.BannerLayerHandler
import app.banner.ClearUserSessionHandler
import app.banner.CmpChannelHandler
import app.banner.IsReadyHandler
import app.banner.MethodHandler
import app.bridge.BridgeContext
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import provider.ConsentSdkProvider

/**
 * The consent SDK's plug-in: answers each call on its channel with the handler of that name. A
 * handler that throws (a missing or mistyped argument, an SDK failure) answers an error coded with
 * the method's name; a name without handler answers notImplemented.
 */
class ConsentPlugin : FlutterPlugin, ActivityAware, MethodCallHandler, PluginContext {
    /**
     * Assigned in onAttachedToEngine, which the engine calls before any detach, so the lateinit
     * read in onDetachedFromEngine finds it set.
     */
    private lateinit var channel: MethodChannel
    /**
     * Null whenever no activity is attached, including during a configuration change, so handlers
     * must expect null from currentActivity.
     */
    private var activity: Activity? = null

    // The handlers as app.flow.mapping.DispatchLambda kind 4 lists them (by name, the later one
    // winning), the ones in the build so far.
    private val handlers: Map<String, MethodHandler> = listOf<MethodHandler>(
        IsReadyHandler(),
        BannerLayerHandler(this, this, BridgeContext(this), 0),
        BannerLayerHandler(this, this, BridgeContext(this), 1),
        CmpChannelHandler(7),
        CmpChannelHandler(8),
        CmpChannelHandler(6),
        CmpChannelHandler(0),
        CmpChannelHandler(1),
        ClearUserSessionHandler(),
        CmpChannelHandler(2),
        CmpChannelHandler(3),
        CmpChannelHandler(9),
        CmpChannelHandler(11),
        CmpChannelHandler(10),
        CmpChannelHandler(12),
        CmpChannelHandler(13),
        CmpChannelHandler(14),
        CmpChannelHandler(16),
        CmpChannelHandler(4),
        CmpChannelHandler(15),
        CmpChannelHandler(17),
        CmpChannelHandler(5),
    ).associateBy { it.getName() }

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        // The SDK is initialized before the handler is set, so no call can reach a handler ahead
        // of initialization.
        ConsentSdkProvider.initialize(binding.applicationContext)
        channel = MethodChannel(binding.binaryMessenger, CHANNEL)
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        // Only the channel handler is cleared; the activity field and the handler map stay as they
        // are.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // An unknown method name answers notImplemented and returns at once; associateBy keeps
        // only the last handler per name, so one name never has two handlers.
        val handler = handlers[call.method] ?: return result.notImplemented()
        try {
            // The handler answers the result itself.
            handler.handle(call, result)
        } catch (e: Throwable) {
            // Catching Throwable covers Errors as well as Exceptions, so any failure becomes a
            // Dart-side error whose code is the method name and whose message is the throwable's
            // toString.
            result.error(call.method, e.toString(), null)
        }
    }

    override fun currentActivity(): Activity? = activity

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    /**
     * A configuration change drops the activity until onReattachedToActivityForConfigChanges
     * supplies the new one.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    companion object {
        /**
         * Dart must open its method channel with exactly this name.
         */
        const val CHANNEL = "consent_sdk"
    }
}
