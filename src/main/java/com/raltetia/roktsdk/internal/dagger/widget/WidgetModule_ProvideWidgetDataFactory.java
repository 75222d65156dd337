/*
 * Turns a PlacementStateBag into the PlacementViewData used by the widget. get() fetches the state
 * bag from its provider at call time, casts it and calls the module's provideWidgetData. That
 * result passes through x6.a_2.n before being returned.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import Ig.b_2;

import com.raltetia.roktsdk.internal.viewdata.PlacementViewData;
import com.raltetia.roktsdk.internal.widget.PlacementStateBag;

import xi.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetModule_ProvideWidgetDataFactory implements b_2 {
  private final WidgetModule module;

  private final a_2 placementStateBagProvider;

  public WidgetModule_ProvideWidgetDataFactory(WidgetModule module,
      a_2 placementStateBagProvider) {
    this.module = module;
    this.placementStateBagProvider = placementStateBagProvider;
  }

  // A provider that yields anything other than a PlacementStateBag makes this cast throw a
  // ClassCastException.
  @Override
  public PlacementViewData get() {
    return provideWidgetData(module, (PlacementStateBag) placementStateBagProvider.get());
  }

  public static WidgetModule_ProvideWidgetDataFactory create(WidgetModule module,
      a_2 placementStateBagProvider) {
    return new WidgetModule_ProvideWidgetDataFactory(module, placementStateBagProvider);
  }

  public static PlacementViewData provideWidgetData(WidgetModule instance,
      PlacementStateBag placementStateBag) {
    PlacementViewData placementViewData = instance.provideWidgetData(placementStateBag);
    x6.a_2.n(placementViewData);
    return placementViewData;
  }
}
