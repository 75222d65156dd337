/*
 * Builds LinkViewModel objects from a NavigationManager, a DiagnosticsRequestHandler and a
 * sessionId String, each held as a provider and read only when get() runs. The constructor and
 * create() store the providers without touching them, so any failure inside a provider surfaces at
 * get() time.
 */
package com.raltetia.roktsdk.internal.viewmodel;

import app.scheduler.Factory;

import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;
import com.raltetia.roktsdk.internal.util.NavigationManager;

import inject.LazyProvider;

public final class LinkViewModel_Factory implements Factory {
  private final LazyProvider navigationManagerProvider;

  private final LazyProvider diagnosticsRequestHandlerProvider;

  private final LazyProvider sessionIdProvider;

  public LinkViewModel_Factory(LazyProvider navigationManagerProvider,
      LazyProvider diagnosticsRequestHandlerProvider,
      LazyProvider sessionIdProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
    this.diagnosticsRequestHandlerProvider = diagnosticsRequestHandlerProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public LinkViewModel get() {
    // Order matters here: the navigation manager, then the diagnostics handler, then the
    // sessionId, matching newInstance. Because the fields are untyped, swapping two providers
    // still compiles and then throws a ClassCastException here. Each call yields a new
    // LinkViewModel.
    return newInstance((NavigationManager) navigationManagerProvider.get(), (DiagnosticsRequestHandler) diagnosticsRequestHandlerProvider.get(), (String) sessionIdProvider.get());
  }

  public static LinkViewModel_Factory create(
      LazyProvider navigationManagerProvider,
      LazyProvider diagnosticsRequestHandlerProvider,
      LazyProvider sessionIdProvider) {
    return new LinkViewModel_Factory(navigationManagerProvider, diagnosticsRequestHandlerProvider, sessionIdProvider);
  }

  public static LinkViewModel newInstance(NavigationManager navigationManager,
      DiagnosticsRequestHandler diagnosticsRequestHandler, String sessionId) {
    return new LinkViewModel(navigationManager, diagnosticsRequestHandler, sessionId);
  }
}
