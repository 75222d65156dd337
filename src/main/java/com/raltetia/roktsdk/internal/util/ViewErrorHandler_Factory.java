/*
 * Builds ViewErrorHandler objects from a DiagnosticsRequestHandler and a sessionId String. Both
 * are read from their providers only when get() runs.
 */
package com.raltetia.roktsdk.internal.util;

import app.scheduler.Factory;

import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;

import inject.LazyProvider;

public final class ViewErrorHandler_Factory implements Factory {
  private final LazyProvider diagnosticsRequestHandlerProvider;

  private final LazyProvider sessionIdProvider;

  public ViewErrorHandler_Factory(
      LazyProvider diagnosticsRequestHandlerProvider,
      LazyProvider sessionIdProvider) {
    this.diagnosticsRequestHandlerProvider = diagnosticsRequestHandlerProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public ViewErrorHandler get() {
    // The diagnostics handler comes first and the sessionId String second, matching newInstance. A
    // provider holding the wrong type fails here with a ClassCastException, and each call builds a
    // new ViewErrorHandler.
    return newInstance((DiagnosticsRequestHandler) diagnosticsRequestHandlerProvider.get(), (String) sessionIdProvider.get());
  }

  public static ViewErrorHandler_Factory create(
      LazyProvider diagnosticsRequestHandlerProvider,
      LazyProvider sessionIdProvider) {
    return new ViewErrorHandler_Factory(diagnosticsRequestHandlerProvider, sessionIdProvider);
  }

  public static ViewErrorHandler newInstance(DiagnosticsRequestHandler diagnosticsRequestHandler,
      String sessionId) {
    return new ViewErrorHandler(diagnosticsRequestHandler, sessionId);
  }
}
