/*
 * Builds NavigationManager objects from an Activity, a Logger and the executeId String, each read
 * through its own provider when get() runs. create() and the constructor only store the three
 * providers.
 */
package com.raltetia.roktsdk.internal.util;

import app.scheduler.Factory;

import android.app.Activity;

import inject.LazyProvider;

public final class NavigationManager_Factory implements Factory {
  private final LazyProvider activityProvider;

  private final LazyProvider loggerProvider;

  private final LazyProvider executeIdProvider;

  public NavigationManager_Factory(LazyProvider activityProvider,
      LazyProvider loggerProvider,
      LazyProvider executeIdProvider) {
    this.activityProvider = activityProvider;
    this.loggerProvider = loggerProvider;
    this.executeIdProvider = executeIdProvider;
  }

  @Override
  public NavigationManager get() {
    // The casts follow the field order, so activityProvider must yield an Activity, loggerProvider
    // a Logger and executeIdProvider a String, or a ClassCastException is thrown. A new
    // NavigationManager is built on each call.
    return newInstance((Activity) activityProvider.get(), (Logger) loggerProvider.get(), (String) executeIdProvider.get());
  }

  public static NavigationManager_Factory create(LazyProvider activityProvider,
      LazyProvider loggerProvider, LazyProvider executeIdProvider) {
    return new NavigationManager_Factory(activityProvider, loggerProvider, executeIdProvider);
  }

  public static NavigationManager newInstance(Activity activity, Logger logger, String executeId) {
    return new NavigationManager(activity, logger, executeId);
  }
}
