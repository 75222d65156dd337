/*
 * Builds Logger objects from a debug-build flag that is read through a provider on each get()
 * call.
 */
package com.raltetia.roktsdk.internal.util;

import app.scheduler.Factory;

import inject.LazyProvider;

public final class Logger_Factory implements Factory {
  private final LazyProvider debugBuildProvider;

  public Logger_Factory(LazyProvider debugBuildProvider) {
    this.debugBuildProvider = debugBuildProvider;
  }

  @Override
  public Logger get() {
    // The Boolean is unboxed into newInstance's boolean parameter, so a null from the provider
    // throws NullPointerException here.
    return newInstance((Boolean) debugBuildProvider.get());
  }

  public static Logger_Factory create(LazyProvider debugBuildProvider) {
    return new Logger_Factory(debugBuildProvider);
  }

  public static Logger newInstance(boolean debugBuild) {
    return new Logger(debugBuild);
  }
}
