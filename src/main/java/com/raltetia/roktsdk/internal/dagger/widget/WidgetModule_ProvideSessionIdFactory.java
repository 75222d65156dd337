/*
 * Extracts the session id string from PlacementViewData through the WidgetModule. get() takes the
 * view data from its provider at call time and casts it. The module's result goes to x6.a_2.n
 * before being returned.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import Ig.b_2;

import com.raltetia.roktsdk.internal.viewdata.PlacementViewData;

import xi.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetModule_ProvideSessionIdFactory implements b_2 {
  private final WidgetModule module;

  private final a_2 placementViewDataProvider;

  public WidgetModule_ProvideSessionIdFactory(WidgetModule module,
      a_2 placementViewDataProvider) {
    this.module = module;
    this.placementViewDataProvider = placementViewDataProvider;
  }

  @Override
  public String get() {
    return provideSessionId(module, (PlacementViewData) placementViewDataProvider.get());
  }

  public static WidgetModule_ProvideSessionIdFactory create(WidgetModule module,
      a_2 placementViewDataProvider) {
    return new WidgetModule_ProvideSessionIdFactory(module, placementViewDataProvider);
  }

  public static String provideSessionId(WidgetModule instance,
      PlacementViewData placementViewData) {
    String sessionId = instance.provideSessionId(placementViewData);
    x6.a_2.n(sessionId);
    return sessionId;
  }
}
