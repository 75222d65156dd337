/*
 * Lazily converts boundary service worker settings into framework ServiceWorkerWebSettings, using
 * the compat converter from WebViewGlueCommunicator and the invocation handler behind the boundary
 * proxy. The result is cached, so conversion runs once per instance unless frameworkSettings is
 * set back to null.
 */
package webview.compat;

import android.webkit.ServiceWorkerWebSettings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebkitToCompatConverter;

import org.chromium.support_lib_boundary.ServiceWorkerWebSettingsBoundaryInterface;

public final class ServiceWorkerSettingsAdapter {
  public ServiceWorkerWebSettingsBoundaryInterface boundarySettings;
  public ServiceWorkerWebSettings frameworkSettings;

  public final ServiceWorkerWebSettings getFrameworkSettings() {
    if (frameworkSettings == null) {
      WebkitToCompatConverter settings = WebViewGlueCommunicator.getCompatConverter();
      // Proxy.getInvocationHandler throws IllegalArgumentException when boundarySettings is not a
      // proxy instance.
      InvocationHandler invocationHandler = Proxy.getInvocationHandler(boundarySettings);
      frameworkSettings = settings.convertServiceWorkerSettings(invocationHandler);
    }
    return frameworkSettings;
  }
}
