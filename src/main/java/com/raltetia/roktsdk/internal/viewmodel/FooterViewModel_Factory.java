/*
 * Builds FooterViewModel objects from FooterViewData, a NavigationManager and a ViewErrorHandler,
 * each held as a provider and read when get() runs. The NavigationManager and ViewErrorHandler it
 * passes on are the types built by NavigationManager_Factory and ViewErrorHandler_Factory. Which
 * instances actually arrive depends only on what the providers return.
 */
package com.raltetia.roktsdk.internal.viewmodel;

import app.scheduler.Factory;

import com.raltetia.roktsdk.internal.util.NavigationManager;
import com.raltetia.roktsdk.internal.util.ViewErrorHandler;
import com.raltetia.roktsdk.internal.viewdata.FooterViewData;

import inject.LazyProvider;

public final class FooterViewModel_Factory implements Factory {
  private final LazyProvider footerViewDataProvider;

  private final LazyProvider navigationManagerProvider;

  private final LazyProvider viewErrorHandlerProvider;

  public FooterViewModel_Factory(LazyProvider footerViewDataProvider,
      LazyProvider navigationManagerProvider,
      LazyProvider viewErrorHandlerProvider) {
    this.footerViewDataProvider = footerViewDataProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.viewErrorHandlerProvider = viewErrorHandlerProvider;
  }

  @Override
  public FooterViewModel get() {
    // Reads the three providers in constructor order and casts each value. A wrong type fails here
    // with a ClassCastException, and every call creates a new FooterViewModel.
    return newInstance((FooterViewData) footerViewDataProvider.get(), (NavigationManager) navigationManagerProvider.get(), (ViewErrorHandler) viewErrorHandlerProvider.get());
  }

  public static FooterViewModel_Factory create(
      LazyProvider footerViewDataProvider,
      LazyProvider navigationManagerProvider,
      LazyProvider viewErrorHandlerProvider) {
    return new FooterViewModel_Factory(footerViewDataProvider, navigationManagerProvider, viewErrorHandlerProvider);
  }

  public static FooterViewModel newInstance(FooterViewData footerViewData,
      NavigationManager navigationManager, ViewErrorHandler viewErrorHandler) {
    return new FooterViewModel(footerViewData, navigationManager, viewErrorHandler);
  }
}
