/*
 * Supplies the Activity held by a WidgetModule. Both get() and the static provideActivity call the
 * module's provideActivity(), pass the result to a_2.n and return it; create(...) builds the
 * factory around one module.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import Ig.b_2;

import android.app.Activity;

import x6.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetModule_ProvideActivityFactory implements b_2 {
  private final WidgetModule module;

  public WidgetModule_ProvideActivityFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static WidgetModule_ProvideActivityFactory create(WidgetModule module) {
    return new WidgetModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(WidgetModule instance) {
    Activity activity = instance.provideActivity();
    a_2.n(activity);
    return activity;
  }
}
