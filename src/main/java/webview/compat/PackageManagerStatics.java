/*
 * Static helpers for the PackageManager.ComponentInfoFlags API, which StartupFeature calls only
 * when SDK_INT is 33 or higher.
 */
package webview.compat;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

/** Static-method wrapper bodies around PackageManager. */
public abstract class PackageManagerStatics {

  /**
   * Wraps a raw flag bitmask, such as the combined value StartupFeature passes, in a flags object.
   */
  public static PackageManager.ComponentInfoFlags createComponentInfoFlags(long flags) {
    return PackageManager.ComponentInfoFlags.of(flags);
  }

  public static ServiceInfo getServiceInfo(
      PackageManager packageManager,
      ComponentName componentName,
      PackageManager.ComponentInfoFlags componentInfoFlags)
      throws PackageManager.NameNotFoundException {
    // NameNotFoundException is not caught here and reaches the caller.
    return packageManager.getServiceInfo(componentName, componentInfoFlags);
  }
}
