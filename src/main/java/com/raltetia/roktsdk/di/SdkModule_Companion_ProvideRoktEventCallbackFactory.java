/*
 * Derives the event callback from an ExecuteStateBag through
 * SdkModule.Companion.provideRoktEventCallback. get pulls the bag from its provider on every call.
 */
package com.raltetia.roktsdk.di;

import dagger.internal.Factory;

import com.raltetia.roktsdk.ExecuteStateBag;
import com.raltetia.roktsdk.Rokt;

import dagger.internal.Provider;

public final class SdkModule_Companion_ProvideRoktEventCallbackFactory implements Factory<Rokt.RoktEventCallback> {
  private final Provider placementStateBagProvider;

  public SdkModule_Companion_ProvideRoktEventCallbackFactory(
      Provider placementStateBagProvider) {
    this.placementStateBagProvider = placementStateBagProvider;
  }

  public static SdkModule_Companion_ProvideRoktEventCallbackFactory create(
      Provider placementStateBagProvider) {
    return new SdkModule_Companion_ProvideRoktEventCallbackFactory(placementStateBagProvider);
  }

  public static Rokt.RoktEventCallback provideRoktEventCallback(
      ExecuteStateBag placementStateBag) {
    // The module's result is returned unchanged; unlike the state-bag factory, no null check is
    // applied here.
    return SdkModule.Companion.provideRoktEventCallback(placementStateBag);
  }

  @Override
  public Rokt.RoktEventCallback get() {
    // When given a memoized bag provider, as in DaggerRoktSdkComponent, the callback stays bound
    // to that component's single bag.
    return provideRoktEventCallback((ExecuteStateBag) placementStateBagProvider.get());
  }
}
