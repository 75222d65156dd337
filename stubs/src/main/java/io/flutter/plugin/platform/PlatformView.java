// Stand-in (stubs/): written from the app's callers.
package io.flutter.plugin.platform;

import android.view.View;

/** Stand-in (stubs/): an Android view that Dart places on screen. */
public interface PlatformView {
    View getView();

    void dispose();
}
