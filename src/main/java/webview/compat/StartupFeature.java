/*
 * Describes a WebView startup feature and decides whether it is available. Each constructor call
 * adds the new instance to the static sInstances set. hasMetadata first asks isSdkSupported. Only
 * when that returns false does it look up the metadata holder service in the current WebView
 * package and check that service's metadata bundle for metadataKey.
 */
package webview.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Build;

import java.util.HashSet;

import androidx.webkit.WebViewCompat;

/**
 * A startup feature that is available either on a supporting SDK or when declared in the metadata
 * holder of the WebView package.
 */
public final class StartupFeature {

  /**
   * Shared by all instances; the class does not override equals or hashCode, so two features with
   * identical values are kept as separate entries.
   */
  public static final HashSet<StartupFeature> sInstances = new HashSet<>();

  public final String featureName;
  public final String metadataKey;
  public final int mode;

  public StartupFeature(int mode, String featureName, String metadataKey) {
    this.mode = mode;
    this.featureName = featureName;
    this.metadataKey = metadataKey;
    sInstances.add(this);
  }

  /**
   * Whether the feature is available: true on a supporting SDK, otherwise only if the WebView
   * package's metadata holder declares the metadata key.
   */
  public final boolean hasMetadata(Context ctx) {
    if (isSdkSupported()) {
      return true;
    }

    String manifestKey = metadataKey;
    // Null when no current WebView package is found, which leads to false below.
    PackageInfo packageInfo = WebViewCompat.getCurrentWebViewPackage(ctx);
    BaseBundle metaData;
    if (packageInfo == null) {
      metaData = null;
    } else {
      String holderClassName = "org.chromium.android_webview.services.StartupFeatureMetadataHolder";
      ComponentName componentName = new ComponentName(packageInfo.packageName, holderClassName);
      // From API 33 the flags go through the ComponentInfoFlags overload; earlier versions pass
      // the same bitmask as an int.
      if (Build.VERSION.SDK_INT >= 33) {
        PackageManager.ComponentInfoFlags componentInfoFlags =
            PackageManagerStatics.createComponentInfoFlags(128 | 512);
        try {
          ServiceInfo service =
              PackageManagerStatics.getServiceInfo(
                  ctx.getPackageManager(), componentName, componentInfoFlags);
          metaData = service.metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
          metaData = null;
        }
      } else {
        try {
          ServiceInfo service =
              ctx.getPackageManager().getServiceInfo(componentName, 128 | 512);
          metaData = service.metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
          metaData = null;
        }
      }
    }
    // A holder service declared without any metadata also ends up here.
    if (metaData == null) {
      return false;
    }
    return metaData.containsKey(manifestKey);
  }

  public final boolean isSdkSupported() {
    boolean enabledOnCurrentSdk;
    // Mode 0 never counts as supported and always needs the metadata check. Any other mode is
    // false below P (API 28) and true from P up; for example, mode 1 on API 27 falls through to
    // the lookup.
    switch (mode) {
      case 0:
        enabledOnCurrentSdk = false;
        break;
      default:
        enabledOnCurrentSdk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        break;
    }
    return enabledOnCurrentSdk;
  }
}
