// Stand-in (stubs/): written from the app's callers.
package com.iovation.mobile.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in (stubs/) for the device fingerprint SDK: the fingerprint ("blackbox") is the device's
 * identity and settings, read at each refresh, encoded as Base64.
 */
public final class FraudForceManager {
    private static final FraudForceManager INSTANCE = new FraudForceManager();

    private String blackbox;

    public static FraudForceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(FraudForceConfiguration configuration, Context context) {
        blackbox = null;
    }

    /** Reads the device's data again. */
    public synchronized void refresh(Context context) {
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        String profile = "app=" + context.getPackageName()
                + ";device=" + Build.MANUFACTURER + " " + Build.MODEL
                + ";os=" + Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT
                + ";id=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + ";screen=" + display.widthPixels + "x" + display.heightPixels + "@" + display.densityDpi
                + ";locale=" + Locale.getDefault().toLanguageTag()
                + ";tz=" + TimeZone.getDefault().getID();
        blackbox = Base64.encodeToString(profile.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public synchronized String getBlackbox(Context context) {
        if (blackbox == null) {
            refresh(context);
        }
        return blackbox;
    }
}
