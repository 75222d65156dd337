/*
 * Makes SchedulerProvider objects with no dependencies. create always returns the single factory
 * held in InstanceHolder, which is initialized along with that holder class. get() still
 * constructs a fresh SchedulerProvider on each call.
 */
package com.raltetia.roktsdk.internal.requestutils;

public final class SchedulerProvider_Factory implements factory.Provider {
  @Override
  public SchedulerProvider get() {
    return newInstance();
  }

  public static SchedulerProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SchedulerProvider newInstance() {
    return new SchedulerProvider();
  }

  public static final class InstanceHolder {
    private static final SchedulerProvider_Factory INSTANCE = new SchedulerProvider_Factory();

    private InstanceHolder() {}

    public static SchedulerProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
