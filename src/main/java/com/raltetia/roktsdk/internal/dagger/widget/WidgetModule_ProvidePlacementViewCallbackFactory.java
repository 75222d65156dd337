/*
 * Builds the PlacementViewCallBack that the WidgetModule derives from a PlacementStateBag. The
 * state bag is fetched from its provider on each get() and cast. The module's result passes
 * through x6.a_2.n before being returned.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import Ig.b_2;

import com.raltetia.roktsdk.internal.requestutils.PlacementViewCallBack;
import com.raltetia.roktsdk.internal.widget.PlacementStateBag;

import xi.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetModule_ProvidePlacementViewCallbackFactory implements b_2 {
  private final WidgetModule module;

  private final a_2 placementStateBagProvider;

  public WidgetModule_ProvidePlacementViewCallbackFactory(WidgetModule module,
      a_2 placementStateBagProvider) {
    this.module = module;
    this.placementStateBagProvider = placementStateBagProvider;
  }

  // Each call asks the state-bag provider anew, so this factory holds no callback itself.
  @Override
  public PlacementViewCallBack get() {
    return providePlacementViewCallback(module, (PlacementStateBag) placementStateBagProvider.get());
  }

  public static WidgetModule_ProvidePlacementViewCallbackFactory create(WidgetModule module,
      a_2 placementStateBagProvider) {
    return new WidgetModule_ProvidePlacementViewCallbackFactory(module, placementStateBagProvider);
  }

  public static PlacementViewCallBack providePlacementViewCallback(WidgetModule instance,
      PlacementStateBag placementStateBag) {
    PlacementViewCallBack placementViewCallBack = instance.providePlacementViewCallback(placementStateBag);
    x6.a_2.n(placementViewCallBack);
    return placementViewCallBack;
  }
}
