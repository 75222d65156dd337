/*
 * Exposes the request timeout that the WidgetModule computes from PreferenceUtil.
 * provideRequestTimeoutMillis returns a primitive long and, unlike the factories around it, passes
 * nothing to x6.a_2.n.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import Ig.b_2;

import com.raltetia.roktsdk.internal.util.PreferenceUtil;

import xi.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetModule_ProvideRequestTimeoutMillisFactory implements b_2 {
  private final WidgetModule module;

  private final a_2 preferenceUtilProvider;

  public WidgetModule_ProvideRequestTimeoutMillisFactory(WidgetModule module,
      a_2 preferenceUtilProvider) {
    this.module = module;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  // Fetches PreferenceUtil from its provider on each call, and autoboxing turns the primitive
  // result into a Long.
  @Override
  public Long get() {
    return provideRequestTimeoutMillis(module, (PreferenceUtil) preferenceUtilProvider.get());
  }

  public static WidgetModule_ProvideRequestTimeoutMillisFactory create(WidgetModule module,
      a_2 preferenceUtilProvider) {
    return new WidgetModule_ProvideRequestTimeoutMillisFactory(module, preferenceUtilProvider);
  }

  public static long provideRequestTimeoutMillis(WidgetModule instance,
      PreferenceUtil preferenceUtil) {
    return instance.provideRequestTimeoutMillis(preferenceUtil);
  }
}
