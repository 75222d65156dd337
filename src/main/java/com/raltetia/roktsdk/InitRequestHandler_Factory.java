/*
 * Builds InitRequestHandler objects for Dagger from an init repository, a diagnostic repository, a
 * FontManager and the SDK config. get() reads each of the four providers once, left to right, and
 * forwards the values to newInstance, which calls the constructor; create() only stores the
 * providers.
 */
package com.raltetia.roktsdk;

import de.InitRepository;

import de.DiagnosticRepository;

import config.RoktSdkConfig;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class InitRequestHandler_Factory implements Factory<InitRequestHandler> {
  private final Provider<InitRepository> roktInitRepositoryProvider;

  private final Provider<DiagnosticRepository> diagnosticRepositoryProvider;

  /**
   * Holding a Provider rather than a FontManager defers obtaining the font manager until get()
   * runs.
   */
  private final Provider<FontManager> fontManagerProvider;

  private final Provider<RoktSdkConfig> roktSdkConfigProvider;

  public InitRequestHandler_Factory(Provider<InitRepository> roktInitRepositoryProvider,
      Provider<DiagnosticRepository> diagnosticRepositoryProvider,
      Provider<FontManager> fontManagerProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider) {
    this.roktInitRepositoryProvider = roktInitRepositoryProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
  }

  @Override
  public InitRequestHandler get() {
    // Arguments are evaluated left to right, so if one provider throws, those after it are never
    // called and no handler is built.
    return newInstance(roktInitRepositoryProvider.get(), diagnosticRepositoryProvider.get(), fontManagerProvider.get(), roktSdkConfigProvider.get());
  }

  public static InitRequestHandler_Factory create(
      Provider<InitRepository> roktInitRepositoryProvider,
      Provider<DiagnosticRepository> diagnosticRepositoryProvider,
      Provider<FontManager> fontManagerProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider) {
    return new InitRequestHandler_Factory(roktInitRepositoryProvider, diagnosticRepositoryProvider, fontManagerProvider, roktSdkConfigProvider);
  }

  public static InitRequestHandler newInstance(InitRepository roktInitRepository,
      DiagnosticRepository diagnosticRepository, FontManager fontManager,
      RoktSdkConfig roktSdkConfig) {
    return new InitRequestHandler(roktInitRepository, diagnosticRepository, fontManager, roktSdkConfig);
  }
}
