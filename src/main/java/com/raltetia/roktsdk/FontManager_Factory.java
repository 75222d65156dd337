/*
 * Builds FontManager objects for Dagger from eight providers covering a coroutine dispatcher, SDK
 * preferences, a file writer, a time source, SDK config, a font repository, a font family store
 * and a diagnostic repository. Providers are stored at construction and read only when get() runs,
 * so building the factory creates no dependency. Each get() asks all eight providers once, in
 * constructor order, and forwards the values to newInstance, which calls the FontManager
 * constructor directly.
 */
package com.raltetia.roktsdk;

import app.core.SdkPreferences;

import app.core.StreamFileWriter;

import app.core.TimeProvider;

import config.RoktSdkConfig;

import font.FontFamilyStore;

import de.FontRepository;

import de.DiagnosticRepository;

import dagger.internal.Factory;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FontManager_Factory implements Factory<FontManager> {
  /**
   * Passed to FontManager as its first argument; the name marks it as the dispatcher for I/O work,
   * but the type alone does not enforce that.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SdkPreferences> preferenceUtilProvider;

  private final Provider<StreamFileWriter> assetUtilProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<RoktSdkConfig> roktSdkConfigProvider;

  private final Provider<FontRepository> fontRepositoryProvider;

  private final Provider<FontFamilyStore> fontFamilyStoreProvider;

  private final Provider<DiagnosticRepository> diagnosticRepositoryProvider;

  public FontManager_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SdkPreferences> preferenceUtilProvider,
      Provider<StreamFileWriter> assetUtilProvider, Provider<TimeProvider> timeProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider,
      Provider<FontRepository> fontRepositoryProvider,
      Provider<FontFamilyStore> fontFamilyStoreProvider,
      Provider<DiagnosticRepository> diagnosticRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.assetUtilProvider = assetUtilProvider;
    this.timeProvider = timeProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
    this.fontRepositoryProvider = fontRepositoryProvider;
    this.fontFamilyStoreProvider = fontFamilyStoreProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
  }

  @Override
  public FontManager get() {
    // All eight arguments are evaluated left to right before the call, so a provider that throws
    // stops the remaining providers from being asked and no FontManager is built.
    return newInstance(ioDispatcherProvider.get(), preferenceUtilProvider.get(), assetUtilProvider.get(), timeProvider.get(), roktSdkConfigProvider.get(), fontRepositoryProvider.get(), fontFamilyStoreProvider.get(), diagnosticRepositoryProvider.get());
  }

  public static FontManager_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SdkPreferences> preferenceUtilProvider,
      Provider<StreamFileWriter> assetUtilProvider, Provider<TimeProvider> timeProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider,
      Provider<FontRepository> fontRepositoryProvider,
      Provider<FontFamilyStore> fontFamilyStoreProvider,
      Provider<DiagnosticRepository> diagnosticRepositoryProvider) {
    return new FontManager_Factory(ioDispatcherProvider, preferenceUtilProvider, assetUtilProvider, timeProvider, roktSdkConfigProvider, fontRepositoryProvider, fontFamilyStoreProvider, diagnosticRepositoryProvider);
  }

  /**
   * Lets callers that already hold all eight dependencies build a FontManager without going
   * through providers.
   */
  public static FontManager newInstance(CoroutineDispatcher ioDispatcher,
      SdkPreferences preferenceUtil, StreamFileWriter assetUtil, TimeProvider time,
      RoktSdkConfig roktSdkConfig, FontRepository fontRepository,
      FontFamilyStore fontFamilyStore, DiagnosticRepository diagnosticRepository) {
    return new FontManager(ioDispatcher, preferenceUtil, assetUtil, time, roktSdkConfig, fontRepository, fontFamilyStore, diagnosticRepository);
  }
}
