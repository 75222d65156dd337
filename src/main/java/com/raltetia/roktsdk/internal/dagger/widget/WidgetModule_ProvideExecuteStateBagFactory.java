/*
 * Produces the PlacementStateBag for a widget from an ApplicationStateRepository. get() pulls the
 * repository from the stored provider only at call time and casts it. It then calls the module's
 * provideExecuteStateBag, whose result goes to x6.a_2.n before being returned.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import Ig.b_2;

import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;
import com.raltetia.roktsdk.internal.widget.PlacementStateBag;

import xi.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetModule_ProvideExecuteStateBagFactory implements b_2 {
  private final WidgetModule module;

  // Typed as the imported xi.a_2 provider, which is why the other a_2 class appears with its full
  // x6 package.
  private final a_2 applicationStateRepositoryProvider;

  public WidgetModule_ProvideExecuteStateBagFactory(WidgetModule module,
      a_2 applicationStateRepositoryProvider) {
    this.module = module;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  // If the provider yields anything other than an ApplicationStateRepository, this cast throws a
  // ClassCastException.
  @Override
  public PlacementStateBag get() {
    return provideExecuteStateBag(module, (ApplicationStateRepository) applicationStateRepositoryProvider.get());
  }

  public static WidgetModule_ProvideExecuteStateBagFactory create(WidgetModule module,
      a_2 applicationStateRepositoryProvider) {
    return new WidgetModule_ProvideExecuteStateBagFactory(module, applicationStateRepositoryProvider);
  }

  public static PlacementStateBag provideExecuteStateBag(WidgetModule instance,
      ApplicationStateRepository applicationStateRepository) {
    PlacementStateBag placementStateBag = instance.provideExecuteStateBag(applicationStateRepository);
    x6.a_2.n(placementStateBag);
    return placementStateBag;
  }
}
