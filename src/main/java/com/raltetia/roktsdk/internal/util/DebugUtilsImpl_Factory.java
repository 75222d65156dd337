/*
 * Supplies DebugUtilsImpl objects, which need no dependencies. create() always returns the one
 * factory kept in InstanceHolder, while each get() call builds a fresh DebugUtilsImpl through
 * newInstance.
 */
package com.raltetia.roktsdk.internal.util;

import app.scheduler.Factory;

public final class DebugUtilsImpl_Factory implements Factory {
  @Override
  public DebugUtilsImpl get() {
    return newInstance();
  }

  public static DebugUtilsImpl_Factory create() {
    return InstanceHolder.instance();
  }

  public static DebugUtilsImpl newInstance() {
    return new DebugUtilsImpl();
  }

  public static final class InstanceHolder {
    /**
     * Set once, when InstanceHolder is first initialized.
     */
    private static final DebugUtilsImpl_Factory INSTANCE = new DebugUtilsImpl_Factory();

    private InstanceHolder() {}

    public static DebugUtilsImpl_Factory instance() {
      return INSTANCE;
    }
  }
}
