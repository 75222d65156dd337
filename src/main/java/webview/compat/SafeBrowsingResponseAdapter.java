/*
 * Holds a boundary safe browsing response and turns it into a framework SafeBrowsingResponse on
 * first request. The conversion uses the converter stored in SessionStore, which receives the
 * invocation handler behind the boundary proxy. The result is cached in frameworkResponse and
 * returned by later calls.
 */
package webview.compat;

import android.webkit.SafeBrowsingResponse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import webview.boundary.SafeBrowsingResponseBoundary;

/** Compat library wrapper around a SafeBrowsingResponseBoundaryInterface. */
public final class SafeBrowsingResponseAdapter extends SafeBrowsingResponseBoundary {
  public SafeBrowsingResponseBoundaryInterface boundaryResponse;
  public SafeBrowsingResponse frameworkResponse;

  public final SafeBrowsingResponse getFrameworkResponse() {
    // Conversion runs only while the cache is empty, so a value set earlier is returned without
    // calling the converter.
    if (frameworkResponse == null) {
      WebkitToCompatConverter converter = SessionStore.converter;
      // Proxy.getInvocationHandler throws IllegalArgumentException if boundaryResponse is not a
      // proxy instance.
      InvocationHandler invocationHandler = Proxy.getInvocationHandler(boundaryResponse);
      frameworkResponse =
          (SafeBrowsingResponse)
              ((WebkitToCompatConverterBoundaryInterface) converter.boundary)
                  .convertSafeBrowsingResponse(invocationHandler);
    }
    return frameworkResponse;
  }
}
