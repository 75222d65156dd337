// Stand-in (stubs/): written from the app's callers.
package com.adjust.sdk;

import android.util.Log;

/** Stand-in (stubs/): the attribution SDK's logger. */
public final class AdjustFactory {
    public interface ILogger {
        void error(String message, Object... parameters);
    }

    private static final ILogger LOGGER = (message, parameters) -> Log.e("Adjust", String.format(message, parameters));

    public static ILogger getLogger() {
        return LOGGER;
    }
}
