/*
 * Produces the ExecuteStateBag for one execute by passing the application state repository and the
 * execute id to SdkModule.Companion.provideExecuteStateBag. get resolves both providers on every
 * call, so without an outer cache each call triggers a fresh module call. In
 * DaggerRoktSdkComponent it sits behind DoubleCheck, so the module is called once per component.
 */
package com.raltetia.roktsdk.di;

import dagger.internal.Factory;

import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.ExecuteStateBag;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class SdkModule_Companion_ProvideExecuteStateBagFactory implements Factory<ExecuteStateBag> {
  private final Provider applicationStateRepositoryProvider;

  private final Provider executeIdProvider;

  public SdkModule_Companion_ProvideExecuteStateBagFactory(
      Provider applicationStateRepositoryProvider, Provider executeIdProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.executeIdProvider = executeIdProvider;
  }

  public static SdkModule_Companion_ProvideExecuteStateBagFactory create(
      Provider applicationStateRepositoryProvider, Provider executeIdProvider) {
    return new SdkModule_Companion_ProvideExecuteStateBagFactory(applicationStateRepositoryProvider, executeIdProvider);
  }

  public static ExecuteStateBag provideExecuteStateBag(
      ApplicationStateRepository applicationStateRepository, String executeId) {
    ExecuteStateBag executeStateBag = SdkModule.Companion.provideExecuteStateBag(applicationStateRepository, executeId);
    // A null bag from the module throws NullPointerException here instead of reaching consumers.
    Preconditions.checkNotNullFromProvides(executeStateBag);
    return executeStateBag;
  }

  @Override
  public ExecuteStateBag get() {
    // The casts assume the providers supply exactly these types; a mismatch fails with
    // ClassCastException.
    return provideExecuteStateBag((ApplicationStateRepository) applicationStateRepositoryProvider.get(), (String) executeIdProvider.get());
  }
}
