/*
 * Builds ExecuteLifeCycleObserver objects for Dagger from five providers: a Context, an
 * ApplicationStateRepository, PartnerDataInfo and two Lifecycle objects. Each get() call asks
 * every provider once, in constructor order, and passes the results to newInstance, which calls
 * the constructor. create() only stores the providers in a new factory.
 */
package com.raltetia.roktsdk;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class ExecuteLifeCycleObserver_Factory implements Factory<ExecuteLifeCycleObserver> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<PartnerDataInfo> partnerInfoProvider;

  /**
   * This and lifecycleProvider share the type Provider<Lifecycle>, so the compiler cannot catch
   * them being swapped; only their position in the constructor and in create() tells them apart.
   */
  private final Provider<Lifecycle> processLifecycleProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public ExecuteLifeCycleObserver_Factory(Provider<Context> contextProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<PartnerDataInfo> partnerInfoProvider,
      Provider<Lifecycle> processLifecycleProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.partnerInfoProvider = partnerInfoProvider;
    this.processLifecycleProvider = processLifecycleProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public ExecuteLifeCycleObserver get() {
    // Argument order must match newInstance: the process lifecycle goes fourth and the other
    // lifecycle fifth.
    return newInstance(contextProvider.get(), applicationStateRepositoryProvider.get(), partnerInfoProvider.get(), processLifecycleProvider.get(), lifecycleProvider.get());
  }

  public static ExecuteLifeCycleObserver_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<PartnerDataInfo> partnerInfoProvider,
      Provider<Lifecycle> processLifecycleProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new ExecuteLifeCycleObserver_Factory(contextProvider, applicationStateRepositoryProvider, partnerInfoProvider, processLifecycleProvider, lifecycleProvider);
  }

  public static ExecuteLifeCycleObserver newInstance(Context context,
      ApplicationStateRepository applicationStateRepository, PartnerDataInfo partnerInfo,
      Lifecycle processLifecycle, Lifecycle lifecycle) {
    return new ExecuteLifeCycleObserver(context, applicationStateRepository, partnerInfo, processLifecycle, lifecycle);
  }
}
