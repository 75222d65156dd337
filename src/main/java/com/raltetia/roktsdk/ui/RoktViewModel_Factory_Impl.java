package com.raltetia.roktsdk.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/** RoktViewModel's assisted factory, as the component registers it: the saved state is the one assisted value. */
public final class RoktViewModel_Factory_Impl implements RoktViewModel.Factory {
  private final RoktViewModel_Factory delegateFactory;

  RoktViewModel_Factory_Impl(RoktViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<RoktViewModel.Factory> create(RoktViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RoktViewModel_Factory_Impl(delegateFactory));
  }
}
