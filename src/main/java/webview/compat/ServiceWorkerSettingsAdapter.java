package webview.compat;

import android.webkit.ServiceWorkerWebSettings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Holds framework service-worker settings obtained through the shared converter.
 */
public final class ServiceWorkerSettingsAdapter {
  public ServiceWorkerWebSettings frameworkSettings;

  /**
   * Converts on the first call and caches the result for later calls.
   */
  public final ServiceWorkerWebSettings getFrameworkSettings() {
    if (frameworkSettings == null) {
      WebkitToCompatConverter settings = SessionStore.converter;
      InvocationHandler invocationHandler = Proxy.getInvocationHandler(null);
      frameworkSettings =
          (ServiceWorkerWebSettings)
              ((WebkitToCompatConverterBoundaryInterface) settings.boundary)
                  .convertServiceWorkerSettings(invocationHandler);
    }
    return frameworkSettings;
  }
}
