// Stand-in (stubs/): written from the app's callers.
package io.flutter.embedding.engine.plugins.activity;

/** Stand-in (stubs/): a plug-in that wants the activity that shows the engine. */
public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
