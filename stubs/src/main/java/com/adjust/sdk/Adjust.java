// Stand-in (stubs/): written from the app's callers.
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
 * attribution server, whose base URL the setting "attribution.base.url" gives; without it, the local
 * stand-in server. A tracked event is handed to the config's listener. Calls before initSdk are
 * logged and dropped.
 */
public final class Adjust {
    private static AdjustConfig config;
    private static ActivityPackageSender sender;
    private static String deviceId;

    public static synchronized void initSdk(AdjustConfig adjustConfig) {
        String baseUrl = System.getProperty("attribution.base.url");
        // The server comes from a system property, falling back to the local server, unlike the
        // SDK, which picks the attribution server from its own URL settings.
        sender = new ActivityPackageSender(baseUrl != null ? baseUrl : LocalActivityServer.url(), "android");
        SharedPreferences preferences = adjustConfig.context.getSharedPreferences("attribution", 0);
        deviceId = preferences.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("deviceId", deviceId).apply();
        }
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        Map<String, String> parameters = parameters();
        if (parameters == null) {
            return;
        }
        // The event token is put in unchecked, unlike the SDK, which logs and drops an event whose
        // token is not valid.
        parameters.put("eventToken", event.eventToken);
        if (event.callbackId != null) {
            parameters.put("callbackId", event.callbackId);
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
            parameters.put("enabled", String.valueOf(enabled));
            send(new ActivityPackage("/measurementConsent", parameters), responseData -> { });
        }
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        Map<String, String> parameters = parameters();
        if (parameters != null) {
            if (sharing.isEnabled != null) {
                parameters.put("enabled", String.valueOf(sharing.isEnabled));
            }
            parameters.put("options", new JSONObject((Map) sharing.granularOptions).toString());
            send(new ActivityPackage("/thirdPartySharing", parameters), responseData -> { });
        }
    }

    private static synchronized Map<String, String> parameters() {
        if (config == null) {
            AdjustFactory.getLogger().error("%s", "The SDK is not initialised: initSdk first");
            return null;
        }
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("appToken", config.appToken);
        parameters.put("environment", config.environment);
        parameters.put("deviceId", deviceId);
        parameters.put("time", Instant.now().toString());
        return parameters;
    }

    private static void send(ActivityPackage activityPackage, IActivityPackageSender.ResponseDataCallbackSubscriber callback) {
        sender.sendActivityPackage(activityPackage, Collections.singletonMap("sentAt", Instant.now().toString()), callback);
    }
}
