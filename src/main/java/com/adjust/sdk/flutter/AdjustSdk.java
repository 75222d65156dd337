package com.adjust.sdk.flutter;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import app.core3.MultiHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The attribution plug-in: Dart starts the SDK and tracks events on its channel, and the SDK's
 * callbacks reach Dart on the same channel, each under the method name that Dart gave for it at
 * initSdk (tracked events: "eventTrackingSucceededCallback"). The channel is null while detached.
 */
public final class AdjustSdk implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;
    private Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "com.adjust.sdk.flutter");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "initSdk":
                AdjustConfig config = new AdjustConfig(context, call.argument("appToken"), call.argument("environment"));
                String eventTrackingSucceeded = call.argument("eventTrackingSucceededCallback");
                if (eventTrackingSucceeded != null) {
                    // MultiHandler's three-argument form keeps the plug-in in secondary, the method in primary;
                    // the tree shows no kind for this listener and onEventTrackingSucceeded reads none; any kind but 15 serves.
                    config.setOnEventTrackingSucceededListener(new MultiHandler(3, this, eventTrackingSucceeded));
                }
                Adjust.initSdk(config);
                result.success(null);
                return;
            case "trackEvent":
                AdjustEvent event = new AdjustEvent(call.argument("eventToken"));
                event.setCallbackId(call.argument("callbackId"));
                Adjust.trackEvent(event);
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }
}
