/*
 * Fills the two injectable fields of an already constructed WidgetLegacy. injectMembers pulls one
 * value from each LazyProvider and hands it to the matching static setter, which writes the field
 * directly. Either static setter can also be called on its own to set just one field.
 */
package com.raltetia.roktsdk;

import inject.MembersInjector;

import com.raltetia.roktsdk.internal.util.WidgetAnimator;
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel;

import provider.LazyProvider;

/**
 * Sets roktWidgetViewModel and widgetAnimator on an existing WidgetLegacy by assigning the fields
 * directly, so both fields must stay visible within the com.raltetia.roktsdk package.
 */
public final class WidgetLegacy_MembersInjector implements MembersInjector<WidgetLegacy> {
  private final LazyProvider roktWidgetViewModelProvider;

  private final LazyProvider widgetAnimatorProvider;

  public WidgetLegacy_MembersInjector(LazyProvider roktWidgetViewModelProvider,
      LazyProvider widgetAnimatorProvider) {
    this.roktWidgetViewModelProvider = roktWidgetViewModelProvider;
    this.widgetAnimatorProvider = widgetAnimatorProvider;
  }

  public static MembersInjector<WidgetLegacy> create(
      LazyProvider roktWidgetViewModelProvider, LazyProvider widgetAnimatorProvider) {
    return new WidgetLegacy_MembersInjector(roktWidgetViewModelProvider, widgetAnimatorProvider);
  }

  /**
   * Each call asks both providers again and casts what they return, so a provider that yields
   * another type fails here with ClassCastException. The view model is always set before the
   * animator.
   */
  @Override
  public void injectMembers(WidgetLegacy instance) {
    injectRoktWidgetViewModel(instance, (RoktWidgetViewModel) roktWidgetViewModelProvider.get());
    injectWidgetAnimator(instance, (WidgetAnimator) widgetAnimatorProvider.get());
  }

  public static void injectRoktWidgetViewModel(WidgetLegacy instance,
      RoktWidgetViewModel roktWidgetViewModel) {
    instance.roktWidgetViewModel = roktWidgetViewModel;
  }

  public static void injectWidgetAnimator(WidgetLegacy instance, WidgetAnimator widgetAnimator) {
    instance.widgetAnimator = widgetAnimator;
  }
}
