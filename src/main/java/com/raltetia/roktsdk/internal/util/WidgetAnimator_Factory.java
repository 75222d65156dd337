/*
 * Supplies WidgetAnimator objects, which need no dependencies. create() hands back the one factory
 * stored in InstanceHolder, while get() makes a new WidgetAnimator on every call.
 */
package com.raltetia.roktsdk.internal.util;

import app.scheduler.Factory;

public final class WidgetAnimator_Factory implements Factory {
  @Override
  public WidgetAnimator get() {
    return newInstance();
  }

  public static WidgetAnimator_Factory create() {
    return InstanceHolder.instance();
  }

  public static WidgetAnimator newInstance() {
    return new WidgetAnimator();
  }

  public static final class InstanceHolder {
    private static final WidgetAnimator_Factory INSTANCE = new WidgetAnimator_Factory();

    private InstanceHolder() {}

    public static WidgetAnimator_Factory instance() {
      return INSTANCE;
    }
  }
}
