/*
 * Framework ServiceWorkerClient that forwards each intercepted request to a compat client and
 * returns its response unchanged; a null response lets the service worker load the resource
 * normally.
 */
package webview.compat;

import android.webkit.ServiceWorkerClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.webkit.ServiceWorkerClientCompat;

/**
 * Adapts a {@link ServiceWorkerClientCompat} to the framework {@link
 * ServiceWorkerClient} API.
 */
public final class ServiceWorkerClientAdapter extends ServiceWorkerClient {

  public final ServiceWorkerClientCompat delegate;

  public ServiceWorkerClientAdapter(ServiceWorkerClientCompat delegate) {
    this.delegate = delegate;
  }

  @Override
  public final WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
    return delegate.shouldInterceptRequest(request);
  }
}
