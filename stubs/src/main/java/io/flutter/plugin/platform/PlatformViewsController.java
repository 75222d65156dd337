// Stand-in (stubs/): written from the app's callers.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.view.ViewGroup;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (stubs/): the platform-view registry, and the channel "flutter/platform_views" on
 * which Dart creates ({id, viewType, params}) and disposes ({id}) views. A created view goes
 * into the activity's container.
 */
public final class PlatformViewsController implements PlatformViewRegistry {
    public static final String CHANNEL = "flutter/platform_views";

    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();
    private Activity activity;
    private ViewGroup container;

    public PlatformViewsController(BinaryMessenger messenger) {
        new MethodChannel(messenger, CHANNEL).setMethodCallHandler(this::onMethodCall);
    }

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    public PlatformView getView(int id) {
        return views.get(id);
    }

    public void attach(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void detach() {
        for (PlatformView view : views.values()) {
            view.dispose();
        }
        views.clear();
        activity = null;
        container = null;
    }

    private void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Number id = call.argument("id");
        if (call.method.equals("create")) {
            PlatformViewFactory factory = factories.get(call.<String>argument("viewType"));
            if (factory == null || activity == null || id == null || views.containsKey(id.intValue())) {
                result.error("error", "cannot create view " + id + " of type " + call.argument("viewType"), null);
                return;
            }
            // Passes Dart's params on unchanged; the engine first decodes them with the factory's
            // create-args codec.
            PlatformView view = factory.create(activity, id.intValue(), call.argument("params"));
            views.put(id.intValue(), view);
            // Adds the view straight to the container, whereas the engine composites it by virtual
            // display, texture or hybrid composition at the size Dart sends.
            container.addView(view.getView());
            result.success(id);
        } else if (call.method.equals("dispose")) {
            PlatformView view = id == null ? null : views.remove(id.intValue());
            if (view != null) {
                container.removeView(view.getView());
                view.dispose();
            }
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
