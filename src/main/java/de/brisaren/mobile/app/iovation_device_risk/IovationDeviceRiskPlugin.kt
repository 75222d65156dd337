/*
 * Hands a FraudForceManager device fingerprint to Flutter on the
 * de.brisaren.mobile.app.iovation_device_risk channel. A getFingerprint call first runs enable,
 * which initializes and refreshes the manager with the current activity. It then returns the
 * manager's blackbox for that activity. The enabled flag limits that setup to once per attachment,
 * and each detach clears both the activity and the flag.
 */
package de.brisaren.mobile.app.iovation_device_risk

import android.app.Activity
import com.iovation.mobile.android.FraudForceConfiguration
import com.iovation.mobile.android.FraudForceManager
import io.flutter.embedding.engine.FlutterEngineActivityPluginBinding as CrashFileSet
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class IovationDeviceRiskPlugin : FlutterPlugin, ActivityAware, MethodCallHandler {

    private lateinit var channel: MethodChannel
    private var activity: Activity? = null
    /**
     * Cleared on every detach, so the manager is initialized again for the next activity.
     */
    private var enabled : Boolean = false
    
    fun enable() {
        val act : Activity? = activity
        // Does nothing while no activity is attached, or once setup has already run.
        if (!enabled && act != null) {
            val config = FraudForceConfiguration.Builder().build()
            val sharkBites = FraudForceManager.getInstance()
            sharkBites.initialize(config, act)
            sharkBites.refresh(act)
            enabled = true
            log("FraudForceManager enabled")
        }
    }

    override fun onAttachedToActivity(binding : ActivityPluginBinding) {
        activity = (binding as CrashFileSet).activity
    }

    override fun onDetachedFromActivityForConfigChanges() {
        log("Detached from activity $activity for config changes")
        activity = null
        enabled = false
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = (binding as CrashFileSet).activity
        log("Re-attached to activity $activity for config changes")
    }

    override fun onDetachedFromActivity() {
        log("Detached from activity $activity")
        activity = null
        enabled = false
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "de.brisaren.mobile.app.iovation_device_risk")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    private fun log(line: String) {
    }

    ///////////////// Method Call Handler

    override fun onMethodCall(call: MethodCall, result: Result) {
        // The activity is checked before the method name, so while no activity is attached even an
        // unknown method gets this NULL error.
        val act : Activity? = activity
        if (act == null) {
            // Error message for plugin user
            result.error("NULL", "Activity is not yet set on Android native side", null)
            return
        }
        if (call.method == "getFingerprint") {
            // Once enabled, repeated calls skip initialize and refresh and only call getBlackbox.
            enable()
            result.success(FraudForceManager.getInstance().getBlackbox(act))
        } else {
            result.notImplemented()
        }
    }

}
