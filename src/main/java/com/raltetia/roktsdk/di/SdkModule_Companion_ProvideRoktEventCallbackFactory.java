package com.raltetia.roktsdk.di;

import factory.Provider;

import com.raltetia.roktsdk.ExecuteStateBag;
import com.raltetia.roktsdk.Rokt;

import provider.LazyProvider;

public final class SdkModule_Companion_ProvideRoktEventCallbackFactory implements Provider<Rokt.RoktEventCallback> {
  private final LazyProvider placementStateBagProvider;

  public SdkModule_Companion_ProvideRoktEventCallbackFactory(
      LazyProvider placementStateBagProvider) {
    this.placementStateBagProvider = placementStateBagProvider;
  }

  public static SdkModule_Companion_ProvideRoktEventCallbackFactory create(
      LazyProvider placementStateBagProvider) {
    return new SdkModule_Companion_ProvideRoktEventCallbackFactory(placementStateBagProvider);
  }

  public static Rokt.RoktEventCallback provideRoktEventCallback(
      ExecuteStateBag placementStateBag) {
    // Unlike the state-bag factory, this applies no null check. Whatever SdkModule.Companion
    // returns, including null, reaches the caller.
    return SdkModule.Companion.provideRoktEventCallback(placementStateBag);
  }

  @Override
  public Rokt.RoktEventCallback get() {
    return provideRoktEventCallback((ExecuteStateBag) placementStateBagProvider.get());
  }
}
