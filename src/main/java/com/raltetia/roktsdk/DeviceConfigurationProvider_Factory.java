/*
 * Builds DeviceConfigurationProvider objects for Dagger: get() takes an ApplicationStateRepository
 * from the stored provider and forwards it to newInstance, which calls the constructor; create()
 * wraps a provider in a new factory.
 */
package com.raltetia.roktsdk;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class DeviceConfigurationProvider_Factory implements Factory<DeviceConfigurationProvider> {
  /**
   * Read only when get() runs, not when the factory is built, so the repository does not have to
   * exist yet when create() is called.
   */
  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  public DeviceConfigurationProvider_Factory(
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public DeviceConfigurationProvider get() {
    return newInstance(applicationStateRepositoryProvider.get());
  }

  public static DeviceConfigurationProvider_Factory create(
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    return new DeviceConfigurationProvider_Factory(applicationStateRepositoryProvider);
  }

  public static DeviceConfigurationProvider newInstance(
      ApplicationStateRepository applicationStateRepository) {
    return new DeviceConfigurationProvider(applicationStateRepository);
  }
}
