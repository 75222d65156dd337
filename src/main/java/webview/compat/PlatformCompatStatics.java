/*
 * Static wrappers, each a single call to a platform setter or factory for notifications, audio
 * attributes, windows, insets and image readers.
 */
package webview.compat;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.media.ImageReader;
import android.view.Window;

/** Static-method wrapper bodies around platform classes. */
public abstract class PlatformCompatStatics {

  public static void noOp() {}

  public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
    // Hands notification posting over to the package named by the literal;
    // clearNotificationDelegate undoes this by passing null.
    notificationManager.setNotificationDelegate("com.google.android.gms");
  }

  public static void clearNotificationDelegate(NotificationManager notificationManager) {
    notificationManager.setNotificationDelegate(null);
  }

  public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
    builder.setAllowedCapturePolicy(policy);
  }

  public static void disableStatusBarContrast(Window window) {
    // The two window helpers are not symmetric: this one turns status bar contrast enforcement
    // off, while the next turns navigation bar enforcement on.
    window.setStatusBarContrastEnforced(false);
  }

  public static void enforceNavigationBarContrast(Window window) {
    window.setNavigationBarContrastEnforced(true);
  }

  public static Insets createBottomInsets(int bottom) {
    // Only the bottom edge is non-zero; for example, createBottomInsets(48) gives 0 for left, top
    // and right and 48 for bottom.
    return Insets.of(0, 0, 0, bottom);
  }

  /**
   * Arguments are width, height, format, maximum image count and usage flags; this reader can hold
   * up to 5 images at once.
   */
  public static ImageReader createImageReader(int width, int height) {
    return ImageReader.newInstance(
        width,
        height,
        34,
        5,
        256L);
  }

  /**
   * Same format and usage as createImageReader, but at most 4 images.
   */
  public static ImageReader createImageReaderWithPolicy(int width, int height) {
    return ImageReader.newInstance(
        width,
        height,
        34,
        4,
        256L);
  }
}
