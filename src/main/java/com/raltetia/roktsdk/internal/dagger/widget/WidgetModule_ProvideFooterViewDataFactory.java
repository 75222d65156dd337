/*
 * Derives FooterViewData from PlacementViewData through the WidgetModule. get() reads the upstream
 * provider only when it is called, casts the value and passes it to the module. The module's
 * result goes to x6.a_2.n before being returned.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import Ig.b_2;

import com.raltetia.roktsdk.internal.viewdata.FooterViewData;
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData;

import xi.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetModule_ProvideFooterViewDataFactory implements b_2 {
  private final WidgetModule module;

  private final a_2 placementViewDataProvider;

  public WidgetModule_ProvideFooterViewDataFactory(WidgetModule module,
      a_2 placementViewDataProvider) {
    this.module = module;
    this.placementViewDataProvider = placementViewDataProvider;
  }

  // The cast throws a ClassCastException if the upstream provider returns anything other than
  // PlacementViewData.
  @Override
  public FooterViewData get() {
    return provideFooterViewData(module, (PlacementViewData) placementViewDataProvider.get());
  }

  public static WidgetModule_ProvideFooterViewDataFactory create(WidgetModule module,
      a_2 placementViewDataProvider) {
    return new WidgetModule_ProvideFooterViewDataFactory(module, placementViewDataProvider);
  }

  public static FooterViewData provideFooterViewData(WidgetModule instance,
      PlacementViewData placementViewData) {
    FooterViewData footerViewData = instance.provideFooterViewData(placementViewData);
    x6.a_2.n(footerViewData);
    return footerViewData;
  }
}
