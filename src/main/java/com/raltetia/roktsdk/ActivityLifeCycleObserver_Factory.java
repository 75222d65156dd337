/*
 * Builds ActivityLifeCycleObserver objects for Dagger: get() pulls an ApplicationStateRepository
 * from the stored provider and passes it to newInstance, which calls the constructor. create()
 * wraps a provider in a new factory, and newInstance serves callers that already hold a
 * repository.
 */
package com.raltetia.roktsdk;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class ActivityLifeCycleObserver_Factory implements Factory<ActivityLifeCycleObserver> {
  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  public ActivityLifeCycleObserver_Factory(
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public ActivityLifeCycleObserver get() {
    // The provider is asked on every call, so whether two observers share one repository depends
    // on how that provider is scoped.
    return newInstance(applicationStateRepositoryProvider.get());
  }

  public static ActivityLifeCycleObserver_Factory create(
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    return new ActivityLifeCycleObserver_Factory(applicationStateRepositoryProvider);
  }

  public static ActivityLifeCycleObserver newInstance(
      ApplicationStateRepository applicationStateRepository) {
    return new ActivityLifeCycleObserver(applicationStateRepository);
  }
}
