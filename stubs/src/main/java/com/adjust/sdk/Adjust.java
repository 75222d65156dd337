package com.adjust.sdk;

import android.content.SharedPreferences;
import com.adjust.sdk.network.ActivityPackageSender;
import com.adjust.sdk.network.IActivityPackageSender;
import com.adjust.sdk.network.LocalActivityServer;
import java.time.Instant;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

/**
 * Stand-in (stubs/) for the attribution SDK: each call becomes an activity package sent to the
 * attribution server, whose base URL the setting "adjust.base.url" gives; without it, the local
 * stand-in server. A tracked event is handed to the config's listener. Calls before initSdk are
 * logged and dropped.
 */
public final class Adjust {
    private static AdjustConfig config;
    private static ActivityPackageSender sender;
    private static String deviceId;

    public static synchronized void initSdk(AdjustConfig adjustConfig) {
        String baseUrl = System.getProperty("adjust.base.url");
        sender = new ActivityPackageSender(baseUrl != null ? baseUrl : LocalActivityServer.url(), "flutter-android");
        SharedPreferences preferences = adjustConfig.context.getSharedPreferences("adjust", 0);
        deviceId = preferences.getString("android_uuid", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("android_uuid", deviceId).apply();
        }
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        Map<String, String> parameters = parameters();
        if (parameters == null) {
            return;
        }
        parameters.put("event_token", event.eventToken);
        if (event.callbackId != null) {
            parameters.put("callback_id", event.callbackId);
        }
        OnEventTrackingSucceededListener listener = config.onEventTrackingSucceededListener;
        send(new ActivityPackage("/event", parameters), responseData -> {
            if (responseData.success && listener != null) {
                AdjustEventSuccess success = new AdjustEventSuccess();
                success.message = responseData.message;
                success.timestamp = responseData.timestamp;
                success.adid = responseData.adid;
                success.eventToken = event.eventToken;
                success.callbackId = event.callbackId;
                success.jsonResponse = responseData.jsonResponse;
                listener.onEventTrackingSucceeded(success);
            }
        });
    }

    public static void trackMeasurementConsent(boolean enabled) {
        Map<String, String> parameters = parameters();
        if (parameters != null) {
            parameters.put("measurement_consent", enabled ? "enable" : "disable");
            send(new ActivityPackage("/measurement_consent", parameters), responseData -> { });
        }
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        Map<String, String> parameters = parameters();
        if (parameters != null) {
            if (sharing.isEnabled != null) {
                parameters.put("sharing", sharing.isEnabled ? "enable" : "disable");
            }
            parameters.put("granular_third_party_sharing_options", new JSONObject((Map) sharing.granularOptions).toString());
            send(new ActivityPackage("/third_party_sharing", parameters), responseData -> { });
        }
    }

    private static synchronized Map<String, String> parameters() {
        if (config == null) {
            AdjustFactory.getLogger().error("%s", "The SDK is not initialised: initSdk first");
            return null;
        }
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("app_token", config.appToken);
        parameters.put("environment", config.environment);
        parameters.put("android_uuid", deviceId);
        parameters.put("created_at", Instant.now().toString());
        return parameters;
    }

    private static void send(ActivityPackage activityPackage, IActivityPackageSender.ResponseDataCallbackSubscriber callback) {
        sender.sendActivityPackage(activityPackage, Collections.singletonMap("sent_at", Instant.now().toString()), callback);
    }
}
