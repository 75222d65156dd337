/*
 * Registers one Flutter method channel for each entry of MethodCallHandlerManager.handlers and one
 * event channel for each entry of StreamCallHandlerManager.handlers, each named by its entry's
 * key, when the engine attaches, and unhooks and forgets them when it detaches. Separately, it
 * keeps the current activity in PluginContext.context as a weak reference, set on attach and
 * reattach and cleared on every detach. Handlers read the activity from there rather than from the
 * plug-in.
 */
package com.selviren.mobile.sdk.flutter

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference

/**
 * The SDK's plug-in: a method channel for each handler of [MethodCallHandlerManager] and an event
 * channel for each stream handler of [StreamCallHandlerManager], under their keys. The activity
 * that the handlers need is kept in [PluginContext].
 */
class MobileSdkFlutterPlugin : FlutterPlugin, ActivityAware {
    private val methodChannels = mutableListOf<MethodChannel>()
    private val eventChannels = mutableListOf<EventChannel>()

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        for ((name, handler) in MethodCallHandlerManager.handlers) {
            // The key is cast to String and the handler to MethodCallHandler, so an entry of
            // another type makes the cast throw during attach.
            methodChannels += MethodChannel(binding.binaryMessenger, name as String).apply {
                setMethodCallHandler(handler as MethodChannel.MethodCallHandler)
            }
        }
        for ((name, handler) in StreamCallHandlerManager.handlers) {
            eventChannels += EventChannel(binding.binaryMessenger, name as String).apply {
                setStreamHandler(handler as EventChannel.StreamHandler)
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        // Handlers are unset before the lists are cleared, so the messenger stops routing calls to
        // them, and a later attach starts from empty lists.
        methodChannels.forEach { it.setMethodCallHandler(null) }
        eventChannels.forEach { it.setStreamHandler(null) }
        methodChannels.clear()
        eventChannels.clear()
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        PluginContext.context = WeakReference(binding.activity)
    }

    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {
        // Holds a reference to null rather than null itself, because readers such as the
        // post-purchase handler call get() on it directly and then see null.
        PluginContext.context = WeakReference<Any>(null)
    }
}
