// Stand-in (stubs/): written from the app's callers.
package io.flutter.embedding.engine;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.util.Log;
import android.view.Display;

/**
 * Stand-in (stubs/) for the engine's native bridge. There is no libflutter.so here: loading the
 * library keeps the context, the refresh rate is read from the default display, and the font
 * prefetch loads the default typeface.
 */
public class FlutterJNI {
    private static boolean loadLibraryCalled;
    private static float refreshRateFPS = 60.0f;
    private Context context;

    public void loadLibrary(Context context) {
        if (loadLibraryCalled) {
            Log.w("FlutterJNI", "FlutterJNI.loadLibrary called more than once");
        }
        this.context = context;
        loadLibraryCalled = true;
    }

    public void updateRefreshRate() {
        Display display = ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY);
        refreshRateFPS = display.getRefreshRate();
    }

    public float getRefreshRateFPS() {
        return refreshRateFPS;
    }

    public void prefetchDefaultFontManager() {
        Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
    }
}
