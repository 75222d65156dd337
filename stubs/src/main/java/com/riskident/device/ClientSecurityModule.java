// Stand-in (stubs/): written from the app's callers.
package com.riskident.device;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in (stubs/) for the device risk profiling SDK: execute profiles the device for a token
 * and location under the snippet id given to initialize, and logs the profile.
 */
public final class ClientSecurityModule {
    private static ClientSecurityModule instance;

    private final String snippetId;

    private ClientSecurityModule(String snippetId) {
        this.snippetId = snippetId;
    }

    public static synchronized void initialize(String snippetId) {
        instance = new ClientSecurityModule(snippetId);
    }

    public static synchronized ClientSecurityModule getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ClientSecurityModule.initialize was not called");
        }
        return instance;
    }

    public void execute(Activity activity, String token, String location) {
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        String profile = "snippet=" + snippetId + " token=" + token + " location=" + location
                + " app=" + activity.getPackageName() + " device=" + Build.MANUFACTURER + " " + Build.MODEL
                + " screen=" + display.widthPixels + "x" + display.heightPixels
                + " locale=" + Locale.getDefault().toLanguageTag() + " tz=" + TimeZone.getDefault().getID();
        Log.i("ClientSecurityModule", profile);
    }
}
