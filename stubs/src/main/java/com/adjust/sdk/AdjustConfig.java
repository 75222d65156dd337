// Stand-in (stubs/): written from the app's callers.
package com.adjust.sdk;

import android.content.Context;

/** Stand-in (stubs/): the app's token and environment, and the listener on tracked events. */
public final class AdjustConfig {
    final Context context;
    final String appToken;
    final String environment;
    OnEventTrackingSucceededListener onEventTrackingSucceededListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context.getApplicationContext();
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener listener) {
        onEventTrackingSucceededListener = listener;
    }
}
