/*
 * Builds InitRequestHandler objects from eight providers: API, schedulers, preference utility,
 * logger, Android context, diagnostics handler, font manager and init status. get() resolves each
 * in order and passes the results to newInstance, which calls the constructor, while create wraps
 * the constructor. It is one of three handler factories that take an InitStatus, along with the
 * close and execute ones.
 */
package com.raltetia.roktsdk.internal.requestutils;

import android.content.Context;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.FontManager;
import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;

public final class InitRequestHandler_Factory implements factory.Provider {
  private final provider.LazyProvider apiProvider;

  private final provider.LazyProvider schedulersProvider;

  /**
   * Named preferenceProvider, but it must yield a PreferenceUtil, as the cast in get() shows.
   */
  private final provider.LazyProvider preferenceProvider;

  private final provider.LazyProvider loggerProvider;

  private final provider.LazyProvider contextProvider;

  private final provider.LazyProvider diagnosticsRequestHandlerProvider;

  /**
   * Yields a FontManager. No other factory in these files takes one.
   */
  private final provider.LazyProvider fontManagerProvider;

  private final provider.LazyProvider initStatusProvider;

  public InitRequestHandler_Factory(provider.LazyProvider apiProvider,
      provider.LazyProvider schedulersProvider,
      provider.LazyProvider preferenceProvider, provider.LazyProvider loggerProvider,
      provider.LazyProvider contextProvider,
      provider.LazyProvider diagnosticsRequestHandlerProvider,
      provider.LazyProvider fontManagerProvider,
      provider.LazyProvider initStatusProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.preferenceProvider = preferenceProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.diagnosticsRequestHandlerProvider = diagnosticsRequestHandlerProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.initStatusProvider = initStatusProvider;
  }

  @Override
  public InitRequestHandler get() {
    // Provider order in this call matches the newInstance parameters. All fields share the
    // LazyProvider type, so a provider wired into the wrong field compiles and only fails here
    // with ClassCastException.
    return newInstance((RoktAPI) apiProvider.get(), (SchedulerProvider) schedulersProvider.get(), (PreferenceUtil) preferenceProvider.get(), (Logger) loggerProvider.get(), (Context) contextProvider.get(), (DiagnosticsRequestHandler) diagnosticsRequestHandlerProvider.get(), (FontManager) fontManagerProvider.get(), (InitStatus) initStatusProvider.get());
  }

  public static InitRequestHandler_Factory create(provider.LazyProvider apiProvider,
      provider.LazyProvider schedulersProvider,
      provider.LazyProvider preferenceProvider,
      provider.LazyProvider loggerProvider,
      provider.LazyProvider contextProvider,
      provider.LazyProvider diagnosticsRequestHandlerProvider,
      provider.LazyProvider fontManagerProvider,
      provider.LazyProvider initStatusProvider) {
    return new InitRequestHandler_Factory(apiProvider, schedulersProvider, preferenceProvider, loggerProvider, contextProvider, diagnosticsRequestHandlerProvider, fontManagerProvider, initStatusProvider);
  }

  /**
   * Builds the handler straight from ready dependencies, bypassing every provider.
   */
  public static InitRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulersProvider,
      PreferenceUtil preferenceUtil, Logger logger, Context context,
      DiagnosticsRequestHandler diagnosticsRequestHandler, FontManager fontManager,
      InitStatus initStatus) {
    return new InitRequestHandler(api, schedulersProvider, preferenceUtil, logger, context, diagnosticsRequestHandler, fontManager, initStatus);
  }
}
