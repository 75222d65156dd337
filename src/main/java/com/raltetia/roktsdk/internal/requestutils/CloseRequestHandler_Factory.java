/*
 * Builds CloseRequestHandler objects from four providers: init status, application state
 * repository, logger and Android context. get() pulls one value from each provider, casts it to
 * the expected type and hands all four to newInstance, which is where the constructor is called.
 * create is a static shorthand for the constructor of this factory.
 */
package com.raltetia.roktsdk.internal.requestutils;

import android.content.Context;

import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;

public final class CloseRequestHandler_Factory implements factory.Provider {
  private final provider.LazyProvider initStatusProvider;

  private final provider.LazyProvider applicationStateRepositoryProvider;

  private final provider.LazyProvider loggerProvider;

  private final provider.LazyProvider contextProvider;

  public CloseRequestHandler_Factory(provider.LazyProvider initStatusProvider,
      provider.LazyProvider applicationStateRepositoryProvider,
      provider.LazyProvider loggerProvider, provider.LazyProvider contextProvider) {
    this.initStatusProvider = initStatusProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloseRequestHandler get() {
    // Each call asks every provider anew and makes a new handler. A provider yielding the wrong
    // type makes the cast throw ClassCastException before any handler exists.
    return newInstance((InitStatus) initStatusProvider.get(), (ApplicationStateRepository) applicationStateRepositoryProvider.get(), (Logger) loggerProvider.get(), (Context) contextProvider.get());
  }

  public static CloseRequestHandler_Factory create(
      provider.LazyProvider initStatusProvider,
      provider.LazyProvider applicationStateRepositoryProvider,
      provider.LazyProvider loggerProvider, provider.LazyProvider contextProvider) {
    return new CloseRequestHandler_Factory(initStatusProvider, applicationStateRepositoryProvider, loggerProvider, contextProvider);
  }

  /**
   * Argument order here must match the CloseRequestHandler constructor. Callers that already hold
   * the four objects can skip the providers entirely.
   */
  public static CloseRequestHandler newInstance(InitStatus initStatus,
      ApplicationStateRepository applicationStateRepository, Logger logger, Context context) {
    return new CloseRequestHandler(initStatus, applicationStateRepository, logger, context);
  }
}
