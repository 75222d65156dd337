/*
 * Builds ExecuteRequestHandler objects from ten providers, the widest set among these factories:
 * API, schedulers, init status, application state repository, logger, Android context, preference
 * utility, diagnostics handler, event request handler and session handler. get() resolves every
 * provider once per call in that order, casts each value and passes them to newInstance, which
 * calls the constructor. The event request handler is itself built from a diagnostics handler and
 * a session handler. One execute handler can therefore reach those types both directly and through
 * the event handler; whether they are the same objects depends on the providers supplied.
 */
package com.raltetia.roktsdk.internal.requestutils;

import android.content.Context;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;

public final class ExecuteRequestHandler_Factory implements factory.Provider {
  private final provider.LazyProvider apiProvider;

  private final provider.LazyProvider schedulersProvider;

  /**
   * Yields an InitStatus, the same type the close and init handler factories take. Sharing one
   * object across them is up to the provider wiring.
   */
  private final provider.LazyProvider initStatusProvider;

  private final provider.LazyProvider applicationStateRepositoryProvider;

  private final provider.LazyProvider loggerProvider;

  private final provider.LazyProvider contextProvider;

  private final provider.LazyProvider preferenceUtilProvider;

  private final provider.LazyProvider diagnosticsHandlerProvider;

  /**
   * Supplies the EventRequestHandler, a type EventRequestHandler_Factory can build from its own
   * six providers.
   */
  private final provider.LazyProvider eventRequestHandlerProvider;

  private final provider.LazyProvider sessionHandlerProvider;

  public ExecuteRequestHandler_Factory(provider.LazyProvider apiProvider,
      provider.LazyProvider schedulersProvider, provider.LazyProvider initStatusProvider,
      provider.LazyProvider applicationStateRepositoryProvider,
      provider.LazyProvider loggerProvider, provider.LazyProvider contextProvider,
      provider.LazyProvider preferenceUtilProvider,
      provider.LazyProvider diagnosticsHandlerProvider,
      provider.LazyProvider eventRequestHandlerProvider,
      provider.LazyProvider sessionHandlerProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.initStatusProvider = initStatusProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.diagnosticsHandlerProvider = diagnosticsHandlerProvider;
    this.eventRequestHandlerProvider = eventRequestHandlerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public ExecuteRequestHandler get() {
    // Makes ten provider calls per handler. A provider that builds new objects on each get() gives
    // every handler fresh dependencies, and a failed cast on any value aborts the whole build.
    return newInstance((RoktAPI) apiProvider.get(), (SchedulerProvider) schedulersProvider.get(), (InitStatus) initStatusProvider.get(), (ApplicationStateRepository) applicationStateRepositoryProvider.get(), (Logger) loggerProvider.get(), (Context) contextProvider.get(), (PreferenceUtil) preferenceUtilProvider.get(), (DiagnosticsRequestHandler) diagnosticsHandlerProvider.get(), (EventRequestHandler) eventRequestHandlerProvider.get(), (SessionHandler) sessionHandlerProvider.get());
  }

  /**
   * Every provider parameter has the same type, so swapping two of them in a call still compiles.
   * The mistake only shows up later, as a ClassCastException in get().
   */
  public static ExecuteRequestHandler_Factory create(provider.LazyProvider apiProvider,
      provider.LazyProvider schedulersProvider,
      provider.LazyProvider initStatusProvider,
      provider.LazyProvider applicationStateRepositoryProvider,
      provider.LazyProvider loggerProvider, provider.LazyProvider contextProvider,
      provider.LazyProvider preferenceUtilProvider,
      provider.LazyProvider diagnosticsHandlerProvider,
      provider.LazyProvider eventRequestHandlerProvider,
      provider.LazyProvider sessionHandlerProvider) {
    return new ExecuteRequestHandler_Factory(apiProvider, schedulersProvider, initStatusProvider, applicationStateRepositoryProvider, loggerProvider, contextProvider, preferenceUtilProvider, diagnosticsHandlerProvider, eventRequestHandlerProvider, sessionHandlerProvider);
  }

  /**
   * Direct construction path with typed arguments, passed to the constructor in exactly the order
   * listed here.
   */
  public static ExecuteRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulersProvider,
      InitStatus initStatus, ApplicationStateRepository applicationStateRepository, Logger logger,
      Context context, PreferenceUtil preferenceUtil,
      DiagnosticsRequestHandler diagnosticsHandler, EventRequestHandler eventRequestHandler,
      SessionHandler sessionHandler) {
    return new ExecuteRequestHandler(api, schedulersProvider, initStatus, applicationStateRepository, logger, context, preferenceUtil, diagnosticsHandler, eventRequestHandler, sessionHandler);
  }
}
