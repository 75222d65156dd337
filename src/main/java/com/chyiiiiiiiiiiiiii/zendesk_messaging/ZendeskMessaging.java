/*
 * Connects the Dart channel "zendesk_messaging" to the Zendesk messaging SDK. onMethodCall starts
 * each request and hands the pending Result to SDK callback objects built with this plug-in. The
 * static methods below each answer a Result for one outcome, and c also stores the Zendesk
 * instance. That stored instance is the state shared between calls: login, logout and show refuse
 * to run until it is set. The attached activity, when there is one, is where the conversation
 * opens.
 */
package com.chyiiiiiiiiiiiiii.zendesk_messaging;

import android.app.Activity;
import android.content.Context;
import app.conversation.RemoteConversationKit;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import kotlin.Unit;

import tryon.zendesk.ZendeskCallbacks;
import tryon.zendesk.ZendeskFailureCallback;

import zendesk.android.Zendesk;
import zendesk.android.ZendeskUser;

/**
 * The support-messaging plug-in: initialise with a channel key, log in with a JWT, log out and
 * show the conversation. Each call answers Dart through the SDK's callbacks (tryon.zendesk).
 */
public final class ZendeskMessaging implements FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Stays set after detaching from the engine; only its handler is cleared.
     */
    private MethodChannel channel;
    private Context context;
    /**
     * Tracks the current activity across configuration changes; null while none is attached.
     */
    private Activity activity;
    /**
     * Null until c runs, which ready() checks before any call that needs the SDK.
     */
    private Zendesk zendesk;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        // Set before the handler is registered, so the conversation kit is in place before any
        // "initialize" call can arrive.
        Zendesk.setConversationKit(RemoteConversationKit.INSTANCE);
        channel = new MethodChannel(binding.getBinaryMessenger(), "zendesk_messaging");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        switch (call.method) {
            case "initialize":
                // The integers passed to the callback objects are kept exactly as they are here.
                Zendesk.initialize(context, call.argument("channelKey"), new ZendeskCallbacks(this, result, 0),
                        new ZendeskFailureCallback(0, result));
                return;
            case "loginUser":
                ZendeskCallbacks login = new ZendeskCallbacks(this, result, 1);
                // The same callback object is passed in both callback positions. When the SDK is
                // not ready, ready() has already answered the Result with an error.
                if (ready(result)) zendesk.loginUser(call.argument("jwt"), login, login);
                return;
            case "logoutUser":
                if (ready(result)) zendesk.logoutUser(new ZendeskCallbacks(this, result, 2), new ZendeskFailureCallback(1, result));
                return;
            case "show":
                if (ready(result)) {
                    // Falls back to the application context when no activity is attached, for
                    // example between onDetachedFromActivityForConfigChanges and the reattach.
                    zendesk.getMessaging().showMessaging(activity != null ? activity : context);
                    result.success(null);
                }
                return;
            default:
                result.notImplemented();
        }
    }

    /**
     * Answers the Result with "not_initialized" when the SDK is missing, and returns false so the
     * caller leaves that Result alone; a Flutter Result must be answered only once.
     */
    private boolean ready(Result result) {
        if (zendesk == null) {
            result.error("not_initialized", "initialize must succeed first", null);
        }
        return zendesk != null;
    }

    /** Initialised. */
    public static void c(ZendeskMessaging plugin, Result result, Zendesk zendesk) {
        // Stores the instance before answering, so a Dart call sent after this success already
        // passes ready().
        plugin.zendesk = zendesk;
        result.success(null);
    }

    /** Logged in: the user. */
    public static void f(ZendeskMessaging plugin, Result result, ZendeskUser user) {
        // Dart receives a map with exactly two keys, "id" and "externalId", taken from the
        // logged-in user.
        Map<String, Object> answer = new HashMap<>();
        answer.put("id", user.getId());
        answer.put("externalId", user.getExternalId());
        result.success(answer);
    }

    /** Logged out. */
    public static void b(ZendeskMessaging plugin, Result result, Unit unit) {
        result.success(null);
    }

    /** Log-in failed. */
    public static void e(ZendeskMessaging plugin, Result result, Throwable error) {
        result.error("login_failed", error.getMessage(), null);
    }

    /** Initialising failed. */
    public static void d(Result result, Throwable error) {
        result.error("initialize_failed", error.getMessage(), null);
    }

    /** Logging out failed. */
    public static void a(Result result, Throwable error) {
        result.error("logout_failed", error.getMessage(), null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }
}
