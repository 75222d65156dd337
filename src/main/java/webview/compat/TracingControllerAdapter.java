/*
 * Plain holder that pairs a boundary tracing controller with a framework TracingController; both
 * fields are public and mutable, and the class adds no behaviour.
 */
package webview.compat;

import android.webkit.TracingController;

import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;

import webview.boundary.TracingControllerBoundary;

/** Compat library wrapper around a TracingControllerBoundaryInterface. */
public final class TracingControllerAdapter extends TracingControllerBoundary {
  public TracingControllerBoundaryInterface boundaryController;
  public TracingController frameworkController;
}
