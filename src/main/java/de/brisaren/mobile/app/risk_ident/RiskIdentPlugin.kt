/*
 * Flutter plugin that exposes a single "execute" method on a MethodChannel. The method initializes
 * ClientSecurityModule with the snippedId argument and runs it with the current activity, token
 * and location. The channel exists between onAttachedToEngine and onDetachedFromEngine. The
 * activity is tracked through the ActivityAware callbacks, and configuration changes reuse the
 * same attach and detach logic. An "execute" call is answered with an error unless the plugin is
 * attached to an activity.
 */
package de.brisaren.mobile.app.risk_ident

import android.app.Activity

import androidx.annotation.NonNull

import com.riskident.device.ClientSecurityModule

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class RiskIdentPlugin: FlutterPlugin, MethodCallHandler, ActivityAware {
  /**
   * Null while the plugin is not attached to an engine.
   */
  private var channel: MethodChannel? = null

  /**
   * Null between detach and reattach, so execute calls in that window fail with MISSING_ACTIVITY.
   */
  private var activity: Activity? = null

  companion object {
    private const val CHANNEL_NAME = "de.brisaren.mobile.app.risk_ident"
  }

  override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, CHANNEL_NAME)
    channel?.setMethodCallHandler(this);
  }

  override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
    channel?.setMethodCallHandler(null)
    channel = null
  }


  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
  }

  override fun onDetachedFromActivity() {
    activity = null
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    onAttachedToActivity(binding);
  }

  override fun onDetachedFromActivityForConfigChanges() {
    onDetachedFromActivity()
  }

  /**
   * Any method name other than "execute" is answered with notImplemented.
   */
  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "execute") {
      val token = call.argument<String>("token")
      val location = call.argument<String>("location")
      val snippedId = call.argument<String>("snippedId")

      // Each required argument is checked in turn. The first missing one ends the call with
      // MISSING_ARG and the original arguments.
      if (token == null) {
        result.error("MISSING_ARG", "Missing 'token' argument", call.arguments);
        return
      }

      if (location == null) {
        result.error("MISSING_ARG", "Missing 'location' argument", call.arguments);
        return
      }

      if (snippedId == null) {
        result.error("MISSING_ARG", "Missing 'snippedId' argument", call.arguments);
        return
      }

      // Copying the property into a local lets the null check smart-cast, because the var field
      // could change.
      val activity = activity
      if (activity == null) {
        result.error("MISSING_ACTIVITY", "Plugin is not attached to an activity", call.arguments);
        return
      }

      // Initializes with snippedId on every call, before getting the instance.
      ClientSecurityModule.initialize(snippedId)
      ClientSecurityModule.getInstance().execute(activity, token, location)
      // Reports true as soon as execute returns; no result from the module is passed back.
      result.success(true)
    }
    else {
      result.notImplemented()
    }
  }
}
