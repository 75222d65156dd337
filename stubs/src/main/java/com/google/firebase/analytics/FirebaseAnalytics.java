// Stand-in (stubs/): written from the app's callers.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import app.network.error.TaskResult;
import java.util.UUID;

/**
 * Stand-in (stubs/) for the analytics SDK: events are logged on the device (no
 * upload), and the app instance id is made once and kept in the app's preferences.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final SharedPreferences preferences;

    private FirebaseAnalytics(Context context) {
        preferences = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public void logEvent(String name, Bundle parameters) {
        Log.i("analytics", name + " " + parameters);
    }

    public TaskResult<String> getAppInstanceId() {
        return TaskResult.call(() -> {
            String id = preferences.getString("app_instance_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("app_instance_id", id).apply();
            }
            return id;
        });
    }
}
