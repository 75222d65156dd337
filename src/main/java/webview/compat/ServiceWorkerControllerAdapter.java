package webview.compat;

import android.webkit.ServiceWorkerController;

import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface;

import webview.boundary.ServiceWorkerControllerBoundary;

/** Compat library wrapper around a ServiceWorkerControllerBoundaryInterface. */
public final class ServiceWorkerControllerAdapter extends ServiceWorkerControllerBoundary {
  public ServiceWorkerControllerBoundaryInterface boundaryController;
  public final ServiceWorkerSettingsAdapter settings;
  public ServiceWorkerController controller;

  public ServiceWorkerControllerAdapter() {
    // Dereferences the feature object so that construction fails at once if it is null.
    WebViewGlobals.serviceWorkerFeature.getClass();
    // The controller is fetched a second time if the first attempt returned null.
    {
      controller = ServiceWorkerFactory.getController();
      if (controller == null) controller = ServiceWorkerFactory.getController();
    }
    // settings is derived from controller, which may still be null after the second fetch.
    settings = ServiceWorkerFactory.getServiceWorkerSettings(controller);
  }
}
