/*
 * Builds DiagnosticsRequestHandler objects from five providers: API, schedulers, request timeout,
 * logger and session handler. get() resolves each provider in that order, casts the results and
 * passes them to newInstance, which calls the constructor. create wraps the constructor.
 */
package com.raltetia.roktsdk.internal.requestutils;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.Logger;

public final class DiagnosticsRequestHandler_Factory implements factory.Provider {
  private final provider.LazyProvider apiProvider;

  private final provider.LazyProvider schedulersProvider;

  /**
   * Must yield a Long holding the timeout in milliseconds, as the cast in get() requires.
   */
  private final provider.LazyProvider requestTimeoutMillisProvider;

  private final provider.LazyProvider loggerProvider;

  private final provider.LazyProvider sessionHandlerProvider;

  public DiagnosticsRequestHandler_Factory(provider.LazyProvider apiProvider,
      provider.LazyProvider schedulersProvider,
      provider.LazyProvider requestTimeoutMillisProvider, provider.LazyProvider loggerProvider,
      provider.LazyProvider sessionHandlerProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestTimeoutMillisProvider = requestTimeoutMillisProvider;
    this.loggerProvider = loggerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public DiagnosticsRequestHandler get() {
    // The Long from the timeout provider is unboxed to long when it is passed to newInstance. A
    // null timeout therefore throws NullPointerException here, before any handler is made.
    return newInstance((RoktAPI) apiProvider.get(), (SchedulerProvider) schedulersProvider.get(), (Long) requestTimeoutMillisProvider.get(), (Logger) loggerProvider.get(), (SessionHandler) sessionHandlerProvider.get());
  }

  public static DiagnosticsRequestHandler_Factory create(provider.LazyProvider apiProvider,
      provider.LazyProvider schedulersProvider,
      provider.LazyProvider requestTimeoutMillisProvider,
      provider.LazyProvider loggerProvider,
      provider.LazyProvider sessionHandlerProvider) {
    return new DiagnosticsRequestHandler_Factory(apiProvider, schedulersProvider, requestTimeoutMillisProvider, loggerProvider, sessionHandlerProvider);
  }

  /**
   * Takes the timeout as a primitive long, so direct callers pass a plain number, for example 5000
   * for five seconds.
   */
  public static DiagnosticsRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulersProvider,
      long requestTimeoutMillis, Logger logger, SessionHandler sessionHandler) {
    return new DiagnosticsRequestHandler(api, schedulersProvider, requestTimeoutMillis, logger, sessionHandler);
  }
}
