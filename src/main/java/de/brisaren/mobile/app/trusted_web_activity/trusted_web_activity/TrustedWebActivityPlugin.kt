/*
 * Exposes two calls on the "trusted_web_activity" channel: "launchTWA" builds a Trusted Web
 * Activity intent from the "url" argument and launches it through WebActivityLauncher with the
 * current activity, and "supportsTWA" answers whether the provider ProviderPicker picks has
 * launchMode 0. The activity comes from the ActivityAware callbacks and is null between detach and
 * reattach. Failures of launchTWA go back to Dart as errors, while failures of supportsTWA become
 * false.
 */
package de.brisaren.mobile.app.trusted_web_activity.trusted_web_activity

import android.app.Activity
import android.net.Uri

import androidx.annotation.NonNull

import androidx.browser.trusted.TrustedWebActivityIntentBuilder as WebActivityIntentBuilder

import androidx.browser.customtabs.CustomTabsCallback as LaunchCallback

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import launcher.WebActivityLauncher

import provider.ProviderPicker

class TrustedWebActivityPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private lateinit var channel: MethodChannel
    /**
     * Set on attach and reattach, cleared on either detach; read by both channel methods.
     */
    private var activity: Activity? = null

    override fun onAttachedToEngine(
        @NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding,
    ) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "trusted_web_activity")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(
        @NonNull call: MethodCall,
        @NonNull result: MethodChannel.Result,
    ) {
        when (call.method) {
            "launchTWA" -> {
                try {
                    // A missing "url" argument makes !! throw, which the catch below turns into a
                    // channel error.
                    val url = Uri.parse(call.argument<String>("url")!!)
                    val intent = WebActivityIntentBuilder(url)

                    // A new launcher is built on each call with the activity attached at that
                    // moment.
                    val customTabsIntent = WebActivityLauncher(activity)
                    customTabsIntent.launch(intent, LaunchCallback())

                    result.success(null)
                } catch (e: Exception) {
                    // The exception's string form serves as the error code, and its message as the
                    // error message.
                    result.error(e.toString(), e.message, e)
                }
            }
            "supportsTWA" -> {
                try {
                    // activity!! throws when no activity is attached; the catch below turns that
                    // and any picker failure into false.
                    result.success(ProviderPicker.pickProvider(activity!!.packageManager).launchMode == 0)
                } catch (e: Exception) {
                    result.success(false)
                }
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    /**
     * Both attach paths store the new activity without further setup.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.getActivity()
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.getActivity()
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    override fun onDetachedFromEngine(
        @NonNull binding: FlutterPlugin.FlutterPluginBinding,
    ) {
        channel.setMethodCallHandler(null)
    }
}
