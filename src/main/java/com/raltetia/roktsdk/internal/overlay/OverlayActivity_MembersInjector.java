/*
 * Fills the two dependency fields of an OverlayActivity from providers handed in at construction.
 * injectMembers pulls one value from each provider and writes it through the static setters, view
 * model first and animator second. The static setters can also be called directly with ready
 * objects.
 */
package com.raltetia.roktsdk.internal.overlay;

import inject.Font;

import com.raltetia.roktsdk.internal.util.WidgetAnimator;
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel;

public final class OverlayActivity_MembersInjector implements Font {
  private final provider.LazyProvider roktWidgetViewModelProvider;
  private final provider.LazyProvider widgetAnimatorProvider;

  public OverlayActivity_MembersInjector(provider.LazyProvider roktWidgetViewModelProvider,
      provider.LazyProvider widgetAnimatorProvider) {
    this.roktWidgetViewModelProvider = roktWidgetViewModelProvider;
    this.widgetAnimatorProvider = widgetAnimatorProvider;
  }

  public static Font create(
      provider.LazyProvider roktWidgetViewModelProvider,
      provider.LazyProvider widgetAnimatorProvider) {
    return new OverlayActivity_MembersInjector(roktWidgetViewModelProvider, widgetAnimatorProvider);
  }

  /**
   * Entry point through the Font interface. Any argument that is not an OverlayActivity fails here
   * with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((OverlayActivity) instance);
  }

  /**
   * Calls get() on both providers on every call, so repeated injection receives whatever the
   * providers return at that moment, not values kept by this class.
   */
  public void injectMembers(OverlayActivity instance) {
    injectRoktWidgetViewModel(instance, (RoktWidgetViewModel) roktWidgetViewModelProvider.get());
    injectWidgetAnimator(instance, (WidgetAnimator) widgetAnimatorProvider.get());
  }

  public static void injectRoktWidgetViewModel(OverlayActivity instance,
      RoktWidgetViewModel roktWidgetViewModel) {
    instance.roktWidgetViewModel = roktWidgetViewModel;
  }

  public static void injectWidgetAnimator(OverlayActivity instance,
      WidgetAnimator widgetAnimator) {
    instance.widgetAnimator = widgetAnimator;
  }
}
