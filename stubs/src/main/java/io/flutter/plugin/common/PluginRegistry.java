// Stand-in (stubs/): written from the app's callers.
package io.flutter.plugin.common;

import android.content.Intent;

/** Stand-in (stubs/): the listener types that an activity binding takes. */
public interface PluginRegistry {
    interface NewIntentListener {
        /** True when the intent was consumed. */
        boolean onNewIntent(Intent intent);
    }
}
