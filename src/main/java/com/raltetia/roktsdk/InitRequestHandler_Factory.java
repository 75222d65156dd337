package com.raltetia.roktsdk;

import de.InitRepository;

import de.DiagnosticRepository;

import config.SdkConfig;

import factory.Factory;

import provider.LazyProvider;

/**
 * The FontManager is resolved through its provider at get(), so a scoped provider yields a shared
 * one and an unscoped one a fresh one per handler.
 */
public final class InitRequestHandler_Factory implements Factory<InitRequestHandler> {
  private final LazyProvider<InitRepository> roktInitRepositoryProvider;

  private final LazyProvider<DiagnosticRepository> diagnosticRepositoryProvider;

  private final LazyProvider<FontManager> fontManagerProvider;

  private final LazyProvider<SdkConfig> roktSdkConfigProvider;

  public InitRequestHandler_Factory(LazyProvider<InitRepository> roktInitRepositoryProvider,
      LazyProvider<DiagnosticRepository> diagnosticRepositoryProvider,
      LazyProvider<FontManager> fontManagerProvider,
      LazyProvider<SdkConfig> roktSdkConfigProvider) {
    this.roktInitRepositoryProvider = roktInitRepositoryProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
  }

  @Override
  public InitRequestHandler get() {
    // Providers are asked left to right, and a new InitRequestHandler is built on every call.
    return newInstance(roktInitRepositoryProvider.get(), diagnosticRepositoryProvider.get(), fontManagerProvider.get(), roktSdkConfigProvider.get());
  }

  public static InitRequestHandler_Factory create(
      LazyProvider<InitRepository> roktInitRepositoryProvider,
      LazyProvider<DiagnosticRepository> diagnosticRepositoryProvider,
      LazyProvider<FontManager> fontManagerProvider,
      LazyProvider<SdkConfig> roktSdkConfigProvider) {
    return new InitRequestHandler_Factory(roktInitRepositoryProvider, diagnosticRepositoryProvider, fontManagerProvider, roktSdkConfigProvider);
  }

  /**
   * Maps one to one onto the InitRequestHandler constructor, in the same order.
   */
  public static InitRequestHandler newInstance(InitRepository roktInitRepository,
      DiagnosticRepository diagnosticRepository, FontManager fontManager,
      SdkConfig roktSdkConfig) {
    return new InitRequestHandler(roktInitRepository, diagnosticRepository, fontManager, roktSdkConfig);
  }
}
