/*
 * Builds FontManager objects from nine dependencies held as untyped providers. The constructor and
 * create() only store the providers, and nothing is read until get(). get() reads each provider in
 * turn, casts each value to the type newInstance expects and passes them on. newInstance can also
 * be called directly by code that already holds the dependencies.
 */
package com.raltetia.roktsdk.internal.util;

import app.scheduler.Factory;

import android.content.Context;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.InitStatus;
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider;

import inject.LazyProvider;

public final class FontManager_Factory implements Factory {
  /**
   * Every field is typed only as LazyProvider, so the compiler cannot check which dependency sits
   * in which field. A mismatch shows up as a ClassCastException in get(), not at construction.
   */
  private final LazyProvider apiProvider;

  private final LazyProvider diagnosticsRequestHandlerProvider;

  private final LazyProvider schedulersProvider;

  private final LazyProvider contextProvider;

  private final LazyProvider assetUtilProvider;

  private final LazyProvider preferenceProvider;

  private final LazyProvider timeProvider;

  private final LazyProvider loggerProvider;

  private final LazyProvider initStatusProvider;

  /**
   * Parameter order must line up with the casts in get(). Swapping two providers here still
   * compiles and fails only when get() casts, for example when a Context cast is applied to an
   * AssetUtil value.
   */
  public FontManager_Factory(LazyProvider apiProvider,
      LazyProvider diagnosticsRequestHandlerProvider,
      LazyProvider schedulersProvider,
      LazyProvider contextProvider,
      LazyProvider assetUtilProvider,
      LazyProvider preferenceProvider,
      LazyProvider timeProvider,
      LazyProvider loggerProvider,
      LazyProvider initStatusProvider) {
    this.apiProvider = apiProvider;
    this.diagnosticsRequestHandlerProvider = diagnosticsRequestHandlerProvider;
    this.schedulersProvider = schedulersProvider;
    this.contextProvider = contextProvider;
    this.assetUtilProvider = assetUtilProvider;
    this.preferenceProvider = preferenceProvider;
    this.timeProvider = timeProvider;
    this.loggerProvider = loggerProvider;
    this.initStatusProvider = initStatusProvider;
  }

  @Override
  public FontManager get() {
    // Providers are read on every call, in argument order from the API provider to the init-status
    // provider, and each call constructs a new FontManager.
    return newInstance((RoktAPI) apiProvider.get(), (DiagnosticsRequestHandler) diagnosticsRequestHandlerProvider.get(), (SchedulerProvider) schedulersProvider.get(), (Context) contextProvider.get(), (AssetUtil) assetUtilProvider.get(), (PreferenceUtil) preferenceProvider.get(), (TimeProvider) timeProvider.get(), (Logger) loggerProvider.get(), (InitStatus) initStatusProvider.get());
  }

  public static FontManager_Factory create(LazyProvider apiProvider,
      LazyProvider diagnosticsRequestHandlerProvider,
      LazyProvider schedulersProvider,
      LazyProvider contextProvider,
      LazyProvider assetUtilProvider,
      LazyProvider preferenceProvider,
      LazyProvider timeProvider,
      LazyProvider loggerProvider,
      LazyProvider initStatusProvider) {
    return new FontManager_Factory(apiProvider, diagnosticsRequestHandlerProvider, schedulersProvider, contextProvider, assetUtilProvider, preferenceProvider, timeProvider, loggerProvider, initStatusProvider);
  }

  public static FontManager newInstance(RoktAPI api,
      DiagnosticsRequestHandler diagnosticsRequestHandler, SchedulerProvider schedulers,
      Context context, AssetUtil assetUtil, PreferenceUtil preference, TimeProvider time,
      Logger logger, InitStatus initStatus) {
    return new FontManager(api, diagnosticsRequestHandler, schedulers, context, assetUtil, preference, time, logger, initStatus);
  }
}
