package webview.compat;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;

import webview.boundary.ProxyControllerBoundary;

/** A compat library wrapper around a ProxyControllerBoundaryInterface. */
public final class ProxyControllerAdapter extends ProxyControllerBoundary {
  /**
   * Public and mutable, and null until a caller assigns it.
   */
  public ProxyControllerBoundaryInterface proxyController;
}
