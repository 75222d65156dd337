/*
 * Supplies the RoktLegacyEventCallback that the WidgetModule derives from the PlacementStateBag,
 * which get() fetches from its provider on each call. provideRoktEventCallback returns the
 * module's result directly, without passing it to x6.a_2.n. Whatever the module returns therefore
 * reaches the caller unchanged.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import Ig.b_2;

import com.raltetia.roktsdk.RoktLegacy;
import com.raltetia.roktsdk.internal.widget.PlacementStateBag;

import xi.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetModule_ProvideRoktEventCallbackFactory implements b_2 {
  private final WidgetModule module;

  private final a_2 placementStateBagProvider;

  public WidgetModule_ProvideRoktEventCallbackFactory(WidgetModule module,
      a_2 placementStateBagProvider) {
    this.module = module;
    this.placementStateBagProvider = placementStateBagProvider;
  }

  @Override
  public RoktLegacy.RoktLegacyEventCallback get() {
    return provideRoktEventCallback(module, (PlacementStateBag) placementStateBagProvider.get());
  }

  public static WidgetModule_ProvideRoktEventCallbackFactory create(WidgetModule module,
      a_2 placementStateBagProvider) {
    return new WidgetModule_ProvideRoktEventCallbackFactory(module, placementStateBagProvider);
  }

  public static RoktLegacy.RoktLegacyEventCallback provideRoktEventCallback(WidgetModule instance,
      PlacementStateBag placementStateBag) {
    return instance.provideRoktEventCallback(placementStateBag);
  }
}
