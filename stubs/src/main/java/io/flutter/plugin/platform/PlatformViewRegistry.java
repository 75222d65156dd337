// Stand-in (stubs/): written from the app's callers.
package io.flutter.plugin.platform;

/** Stand-in (stubs/): the factories by view type. */
public interface PlatformViewRegistry {
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
