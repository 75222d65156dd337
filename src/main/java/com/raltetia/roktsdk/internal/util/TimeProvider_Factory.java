/*
 * Supplies TimeProvider objects, which need no dependencies. create() returns the single factory
 * held by InstanceHolder, and each get() builds a fresh TimeProvider through newInstance.
 */
package com.raltetia.roktsdk.internal.util;

import app.scheduler.Factory;

public final class TimeProvider_Factory implements Factory {
  @Override
  public TimeProvider get() {
    return newInstance();
  }

  public static TimeProvider_Factory create() {
    return InstanceHolder.instance();
  }

  public static TimeProvider newInstance() {
    return new TimeProvider();
  }

  public static final class InstanceHolder {
    /**
     * Created once, on first use of InstanceHolder.
     */
    private static final TimeProvider_Factory INSTANCE = new TimeProvider_Factory();

    private InstanceHolder() {}

    public static TimeProvider_Factory instance() {
      return INSTANCE;
    }
  }
}
