package com.raltetia.roktsdk;

import core.PreferenceStore;

import app.core.StreamFileWriter;

import core.Clock;

import config.SdkConfig;

import font.FontFamilyStore;

import de.FontRepository;

import de.DiagnosticRepository;

import factory.Factory;

import provider.LazyProvider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a FontManager from eight providers, none of which is resolved until get() is called.
 */
public final class FontManager_Factory implements Factory<FontManager> {
  /**
   * Resolved at get() time like the rest, so a provider change is seen by every later FontManager.
   */
  private final LazyProvider<CoroutineDispatcher> ioDispatcherProvider;

  private final LazyProvider<PreferenceStore> preferenceUtilProvider;

  private final LazyProvider<StreamFileWriter> assetUtilProvider;

  private final LazyProvider<Clock> timeProvider;

  private final LazyProvider<SdkConfig> roktSdkConfigProvider;

  private final LazyProvider<FontRepository> fontRepositoryProvider;

  private final LazyProvider<FontFamilyStore> fontFamilyStoreProvider;

  private final LazyProvider<DiagnosticRepository> diagnosticRepositoryProvider;

  public FontManager_Factory(LazyProvider<CoroutineDispatcher> ioDispatcherProvider,
      LazyProvider<PreferenceStore> preferenceUtilProvider,
      LazyProvider<StreamFileWriter> assetUtilProvider, LazyProvider<Clock> timeProvider,
      LazyProvider<SdkConfig> roktSdkConfigProvider,
      LazyProvider<FontRepository> fontRepositoryProvider,
      LazyProvider<FontFamilyStore> fontFamilyStoreProvider,
      LazyProvider<DiagnosticRepository> diagnosticRepositoryProvider) {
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
    // Java evaluates the arguments left to right, so providers are asked in constructor order, and
    // each call builds a new FontManager.
    return newInstance(ioDispatcherProvider.get(), preferenceUtilProvider.get(), assetUtilProvider.get(), timeProvider.get(), roktSdkConfigProvider.get(), fontRepositoryProvider.get(), fontFamilyStoreProvider.get(), diagnosticRepositoryProvider.get());
  }

  /**
   * The parameters follow the constructor order; keep create, the constructor and newInstance in
   * step, or providers of different types will not compile but reordered ones of a future shared
   * type would.
   */
  public static FontManager_Factory create(LazyProvider<CoroutineDispatcher> ioDispatcherProvider,
      LazyProvider<PreferenceStore> preferenceUtilProvider,
      LazyProvider<StreamFileWriter> assetUtilProvider, LazyProvider<Clock> timeProvider,
      LazyProvider<SdkConfig> roktSdkConfigProvider,
      LazyProvider<FontRepository> fontRepositoryProvider,
      LazyProvider<FontFamilyStore> fontFamilyStoreProvider,
      LazyProvider<DiagnosticRepository> diagnosticRepositoryProvider) {
    return new FontManager_Factory(ioDispatcherProvider, preferenceUtilProvider, assetUtilProvider, timeProvider, roktSdkConfigProvider, fontRepositoryProvider, fontFamilyStoreProvider, diagnosticRepositoryProvider);
  }

  /**
   * Maps one to one onto the FontManager constructor, in the same order.
   */
  public static FontManager newInstance(CoroutineDispatcher ioDispatcher,
      PreferenceStore preferenceUtil, StreamFileWriter assetUtil, Clock time,
      SdkConfig roktSdkConfig, FontRepository fontRepository,
      FontFamilyStore fontFamilyStore, DiagnosticRepository diagnosticRepository) {
    return new FontManager(ioDispatcher, preferenceUtil, assetUtil, time, roktSdkConfig, fontRepository, fontFamilyStore, diagnosticRepository);
  }
}
