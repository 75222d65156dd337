/*
 * Builds EventRequestHandler objects from six providers: API, schedulers, timeout, logger,
 * diagnostics handler and session handler. get() resolves them in that order and passes them to
 * newInstance, which calls the constructor. Unlike the diagnostics factory, this one also depends
 * on a DiagnosticsRequestHandler, so the diagnostics provider is resolved on every get().
 */
package com.raltetia.roktsdk.internal.requestutils;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.Logger;

public final class EventRequestHandler_Factory implements factory.Provider {
  private final provider.LazyProvider apiProvider;

  private final provider.LazyProvider schedulersProvider;

  private final provider.LazyProvider requestTimeoutMillisProvider;

  private final provider.LazyProvider loggerProvider;

  /**
   * Supplies a DiagnosticsRequestHandler. Whether it is the same object other handlers receive
   * depends on the provider passed in.
   */
  private final provider.LazyProvider diagnosticsHandlerProvider;

  private final provider.LazyProvider sessionHandlerProvider;

  public EventRequestHandler_Factory(provider.LazyProvider apiProvider,
      provider.LazyProvider schedulersProvider,
      provider.LazyProvider requestTimeoutMillisProvider, provider.LazyProvider loggerProvider,
      provider.LazyProvider diagnosticsHandlerProvider,
      provider.LazyProvider sessionHandlerProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestTimeoutMillisProvider = requestTimeoutMillisProvider;
    this.loggerProvider = loggerProvider;
    this.diagnosticsHandlerProvider = diagnosticsHandlerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public EventRequestHandler get() {
    // Same unboxing rule as the diagnostics factory: a null Long from the timeout provider throws
    // NullPointerException. A wrong type from any provider throws ClassCastException.
    return newInstance((RoktAPI) apiProvider.get(), (SchedulerProvider) schedulersProvider.get(), (Long) requestTimeoutMillisProvider.get(), (Logger) loggerProvider.get(), (DiagnosticsRequestHandler) diagnosticsHandlerProvider.get(), (SessionHandler) sessionHandlerProvider.get());
  }

  public static EventRequestHandler_Factory create(provider.LazyProvider apiProvider,
      provider.LazyProvider schedulersProvider,
      provider.LazyProvider requestTimeoutMillisProvider,
      provider.LazyProvider loggerProvider,
      provider.LazyProvider diagnosticsHandlerProvider,
      provider.LazyProvider sessionHandlerProvider) {
    return new EventRequestHandler_Factory(apiProvider, schedulersProvider, requestTimeoutMillisProvider, loggerProvider, diagnosticsHandlerProvider, sessionHandlerProvider);
  }

  /**
   * Parameter order mirrors the EventRequestHandler constructor, so both must stay in step if
   * either changes.
   */
  public static EventRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulersProvider,
      long requestTimeoutMillis, Logger logger, DiagnosticsRequestHandler diagnosticsHandler,
      SessionHandler sessionHandler) {
    return new EventRequestHandler(api, schedulersProvider, requestTimeoutMillis, logger, diagnosticsHandler, sessionHandler);
  }
}
