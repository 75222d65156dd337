package webview.compat;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import webview.boundary.JsReplyProxyBoundary;

/** A compat library wrapper around a JsReplyProxyBoundaryInterface. */
public final class JsReplyProxyAdapter extends JsReplyProxyBoundary {
  /**
   * Assigned by BoundaryObjectFactory right after construction, and null until then.
   */
  public JsReplyProxyBoundaryInterface jsReplyProxy;
}
