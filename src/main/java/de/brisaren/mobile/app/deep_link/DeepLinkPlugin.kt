/*
 * Passes deep links from Android intents to Flutter over the de.brisaren.mobile.app.deep_link
 * channel. The activity lifecycle callbacks set and clear the activity reference. Both the
 * initial-link request and new intents read links through getLinkFromIntent. The launch intent's
 * link is answered once to DeepLink#getInitialLink, and later intents are pushed to Flutter as
 * onLinkSuccess calls. onAttachedToEngine must run before anything uses the channel, since channel
 * is lateinit.
 */
package de.brisaren.mobile.app.deep_link

import android.app.Activity
import android.content.Intent
import android.util.Log
import io.flutter.embedding.engine.FlutterEngineActivityPluginBinding as CrashFileSet
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry.NewIntentListener

class DeepLinkPlugin : FlutterPlugin, MethodCallHandler, ActivityAware, NewIntentListener {
    private lateinit var channel: MethodChannel
    private var activity: Activity? = null

    /**
     * Set by the first getInitialLink call and never reset, so every later call answers null.
     */
    private var isGetInitialLinkDisabled : Boolean = false

    /**
     * A "deeplink" string extra takes priority over intent data: an intent carrying both a
     * deeplink extra and VIEW data yields the extra. The result is null when neither source gives
     * a link.
     */
    private fun getLinkFromIntent(intent: Intent): DeepLinkData? {
        val referrer = intent.extras?.get(Intent.EXTRA_REFERRER)?.toString()

        // Notification based deep link
        val legacyDeeplink = intent.getStringExtra("deeplink")

        if (legacyDeeplink != null) {
            return DeepLinkData(legacyDeeplink, referrer)
        }

        // Only the data of VIEW intents is taken as a deep link
        val action = intent.action
        // Any other action, such as MAIN from a launcher tap, yields null even when the intent has
        // data.
        val data = if (Intent.ACTION_VIEW == action) {
            intent.dataString
        } else {
            null
        }

        return data?.let { DeepLinkData(it, referrer) }
    }

    private fun handleGetInitialLink(result: Result) {
        log("⚡ handleGetInitialLink")

        if (isGetInitialLinkDisabled) {
            result.success(null)
        } else {
            // The initial link is only delivered once
            isGetInitialLinkDisabled = true

            // The flag is already set at this point, so a call made before an activity attaches
            // uses up the initial link and gets null.
            if (activity == null) {
                result.success (null)
                return
            }

            val intent = (activity!!).intent

            val link : DeepLinkData? = getLinkFromIntent(intent)

            log("⚡ Initial Deeplink : ${link?.link ?: ""}")
            result.success(link?.toHashMap())
        }
    }

    private fun log(str : String) {
        Log.i("DEEPLINK", "$this $str")
    }

    ///////////////// Lifecycle

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        log("Attaching to binding $flutterPluginBinding")

        val messenger = flutterPluginBinding.binaryMessenger

        channel = MethodChannel(messenger,"de.brisaren.mobile.app.deep_link")
        channel.setMethodCallHandler(this)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = (binding as CrashFileSet).activity
        log("Attached to activity $activity")
        // Registering here lets onNewIntent receive intents delivered to the running activity.
        binding.addOnNewIntentListener(this)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        log("Detached from activity $activity for config changes")
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = (binding as CrashFileSet).activity
        log("Re-attached to activity $activity for config changes")
        binding.addOnNewIntentListener(this)
    }

    override fun onDetachedFromActivity() {
        log("Detached from activity $activity")
        activity = null
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        log("Detaching from binding $binding")
        channel.setMethodCallHandler(null)
    }

    ///////////////// Method Call Handler

    override fun onMethodCall(call: MethodCall, result: Result) {
        if (call.method == "DeepLink#getInitialLink") {
            handleGetInitialLink(result)
        } else {
            result.notImplemented()
        }
    }

    ///////////////// New Intent Listener

    override fun onNewIntent(intent: Intent): Boolean {
        log("Received intent from new intent listener $intent")

        // Replacing the activity's intent means later reads of activity.intent see the newest
        // link.
        activity?.intent = intent

        val link : DeepLinkData? = getLinkFromIntent(intent)
        if (link != null) {
            channel.invokeMethod("onLinkSuccess", link.toHashMap(), null)
        }

        // Returning false marks the intent as not handled, so other listeners still receive it.
        return false
    }
}
