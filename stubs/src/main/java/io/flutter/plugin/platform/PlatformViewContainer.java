// Stand-in (stubs/): written from the app's callers.
package io.flutter.plugin.platform;

/** Stand-in (stubs/): an engine part holding a platform view; its one called member. */
public interface PlatformViewContainer {
    void e(boolean flag);
}
