// Stand-in (stubs/): written from the app's callers.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Intent;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.PluginRegistry;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in (stubs/): the engine's own activity binding, which hands new intents on. */
public final class FlutterEngineActivityPluginBinding implements ActivityPluginBinding {
    private final Activity activity;
    /**
     * A list, unlike the engine's set of listeners: here a listener added twice is kept twice,
     * called twice, and one removal drops only one copy.
     */
    private final List<PluginRegistry.NewIntentListener> newIntentListeners = new CopyOnWriteArrayList<>();

    FlutterEngineActivityPluginBinding(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void addOnNewIntentListener(PluginRegistry.NewIntentListener listener) {
        newIntentListeners.add(listener);
    }

    @Override
    public void removeOnNewIntentListener(PluginRegistry.NewIntentListener listener) {
        newIntentListeners.remove(listener);
    }

    /** True when a listener consumed the intent. */
    boolean onNewIntent(Intent intent) {
        boolean consumed = false;
        for (PluginRegistry.NewIntentListener listener : newIntentListeners) {
            consumed |= listener.onNewIntent(intent);
        }
        return consumed;
    }
}
