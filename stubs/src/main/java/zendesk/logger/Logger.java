// Stand-in (stubs/): written from the app's callers.
package zendesk.logger;

import android.util.Log;

/** Stand-in (stubs/): the messaging SDK's logger, writing to the Android log. */
public final class Logger {
    private Logger() {
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
