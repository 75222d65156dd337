// Stand-in (stubs/): written from the app's callers.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import bridge.DataSourceHolder;
import flutterloader.Loader;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.plugin.platform.PlatformViewsController;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (stubs/) for the Flutter engine: no Dart VM and no renderer, only what the
 * plug-ins see of it: their registry, the messenger, the activity and the platform views.
 */
public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final DataSourceHolder localizationChannel = new DataSourceHolder(dartExecutor);
    private final Loader flutterLoader = new Loader(new FlutterJNI());
    private final PlatformViewsController platformViewsController;
    private final Plugins plugins = new Plugins();
    private FlutterEngineActivityPluginBinding activityBinding;

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
        platformViewsController = new PlatformViewsController(dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public Loader getFlutterLoader() {
        return flutterLoader;
    }

    public DataSourceHolder getLocalizationChannel() {
        return localizationChannel;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    /** The activity shows the engine; its platform views go into the container. */
    public void attachToActivity(Activity activity, ViewGroup container) {
        activityBinding = new FlutterEngineActivityPluginBinding(activity);
        platformViewsController.attach(activity, container);
        for (FlutterPlugin plugin : plugins.plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        for (FlutterPlugin plugin : plugins.plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        platformViewsController.detach();
        activityBinding = null;
    }

    /** True when a plug-in consumed the intent. */
    public boolean onNewIntent(Intent intent) {
        return activityBinding != null && activityBinding.onNewIntent(intent);
    }

    /**
     * Unlike Flutter's engine, which also detaches plug-ins from any activity and releases its
     * native side and platform views here, this stub only detaches each plug-in from the engine
     * and empties the registry.
     */
    public void destroy() {
        for (FlutterPlugin plugin : plugins.plugins.values()) {
            plugin.onDetachedFromEngine(binding());
        }
        plugins.plugins.clear();
    }

    private FlutterPlugin.FlutterPluginBinding binding() {
        // Builds a new binding on each call, so attach and detach see different objects, whereas
        // Flutter's engine hands every plug-in one binding made once.
        return new FlutterPlugin.FlutterPluginBinding(context, dartExecutor, platformViewsController);
    }

    /** The registry of the engine's plug-ins, one per class. */
    public final class Plugins {
        private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();

        public void add(FlutterPlugin plugin) {
            if (plugins.containsKey(plugin.getClass())) {
                return;
            }
            plugins.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(binding());
            if (activityBinding != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }

        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return plugins.get(pluginClass);
        }
    }
}
