package webview.compat;

import android.webkit.ServiceWorkerClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import webview.boundary.ServiceWorkerClientBoundary;

/**
 * Adapts a {@link ServiceWorkerClientBoundary} to the framework {@link
 * ServiceWorkerClient} API.
 */
public final class ServiceWorkerClientAdapter extends ServiceWorkerClient {

  public final ServiceWorkerClientBoundary delegate;

  /**
   * delegate must be non-null, since every intercepted request dereferences it.
   */
  public ServiceWorkerClientAdapter(ServiceWorkerClientBoundary delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns the delegate's response unchanged. A null response lets WebView load the request
   * normally.
   */
  @Override
  public final WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
    return delegate.shouldInterceptRequest(request);
  }
}
