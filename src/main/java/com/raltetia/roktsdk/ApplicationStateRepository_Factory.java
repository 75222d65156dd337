/*
 * Builds ApplicationStateRepository objects for Dagger from a map of listener values keyed by
 * String: get() reads the map from the stored provider and hands it to newInstance, which passes
 * it to the constructor. create() only wraps the provider.
 */
package com.raltetia.roktsdk;

import dagger.internal.Factory;

import dagger.internal.Provider;

import java.util.Map;

public final class ApplicationStateRepository_Factory implements Factory<ApplicationStateRepository> {
  private final Provider<Map<String, RoktEventListener>> roktEventListenersProvider;

  public ApplicationStateRepository_Factory(
      Provider<Map<String, RoktEventListener>> roktEventListenersProvider) {
    this.roktEventListenersProvider = roktEventListenersProvider;
  }

  @Override
  public ApplicationStateRepository get() {
    // The provider is called again on every get(), so the factory itself never caches a map or a
    // repository.
    return newInstance(roktEventListenersProvider.get());
  }

  public static ApplicationStateRepository_Factory create(
      Provider<Map<String, RoktEventListener>> roktEventListenersProvider) {
    return new ApplicationStateRepository_Factory(roktEventListenersProvider);
  }

  public static ApplicationStateRepository newInstance(
      Map<String, RoktEventListener> roktEventListeners) {
    return new ApplicationStateRepository(roktEventListeners);
  }
}
