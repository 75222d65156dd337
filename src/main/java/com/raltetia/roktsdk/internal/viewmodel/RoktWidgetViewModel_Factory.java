/*
 * Builds RoktWidgetViewModel objects from nine dependencies: placement view data, application
 * state, a FooterViewModel, error and event handlers, diagnostics, a placement callback, a
 * NavigationManager and a RoktLegacy event callback. Construction happens in two stages: the
 * constructor or create() records the providers, and get() later reads every provider, casts each
 * value and passes them to newInstance. The NavigationManager and ViewErrorHandler it takes are
 * also inputs of FooterViewModel. Whether the widget and its footer share the same instances
 * depends on the providers.
 */
package com.raltetia.roktsdk.internal.viewmodel;

import app.scheduler.Factory;

import com.raltetia.roktsdk.RoktLegacy;
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.PlacementViewCallBack;
import com.raltetia.roktsdk.internal.requestutils.WidgetEventHandler;
import com.raltetia.roktsdk.internal.util.NavigationManager;
import com.raltetia.roktsdk.internal.util.ViewErrorHandler;
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;

import inject.LazyProvider;

public final class RoktWidgetViewModel_Factory implements Factory {
  /**
   * None of the nine fields is typed beyond LazyProvider, so the cast in get() is the only check
   * that each provider yields the right dependency.
   */
  private final LazyProvider placementViewDataProvider;

  private final LazyProvider applicationStateRepositoryProvider;

  private final LazyProvider footerViewModelProvider;

  private final LazyProvider viewErrorHandlerProvider;

  private final LazyProvider eventHandlerProvider;

  private final LazyProvider diagnosticsRequestHandlerProvider;

  private final LazyProvider placementViewCallBackProvider;

  private final LazyProvider navigationManagerProvider;

  /**
   * Read last and cast to the nested RoktLegacy.RoktLegacyEventCallback type. A provider bound to
   * any other type fails at that cast.
   */
  private final LazyProvider roktEventCallbackProvider;

  /**
   * Parameter order is the same in the constructor, create() and newInstance. When adding or
   * removing a dependency, keep all three and the casts in get() aligned.
   */
  public RoktWidgetViewModel_Factory(LazyProvider placementViewDataProvider,
      LazyProvider applicationStateRepositoryProvider,
      LazyProvider footerViewModelProvider,
      LazyProvider viewErrorHandlerProvider,
      LazyProvider eventHandlerProvider,
      LazyProvider diagnosticsRequestHandlerProvider,
      LazyProvider placementViewCallBackProvider,
      LazyProvider navigationManagerProvider,
      LazyProvider roktEventCallbackProvider) {
    this.placementViewDataProvider = placementViewDataProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.footerViewModelProvider = footerViewModelProvider;
    this.viewErrorHandlerProvider = viewErrorHandlerProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.diagnosticsRequestHandlerProvider = diagnosticsRequestHandlerProvider;
    this.placementViewCallBackProvider = placementViewCallBackProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.roktEventCallbackProvider = roktEventCallbackProvider;
  }

  @Override
  public RoktWidgetViewModel get() {
    // Each provider is read once per call, left to right from the placement view data to the event
    // callback, and a new RoktWidgetViewModel is built every time. If any provider throws or any
    // cast fails, no view model is created.
    return newInstance((PlacementViewData) placementViewDataProvider.get(), (ApplicationStateRepository) applicationStateRepositoryProvider.get(), (FooterViewModel) footerViewModelProvider.get(), (ViewErrorHandler) viewErrorHandlerProvider.get(), (WidgetEventHandler) eventHandlerProvider.get(), (DiagnosticsRequestHandler) diagnosticsRequestHandlerProvider.get(), (PlacementViewCallBack) placementViewCallBackProvider.get(), (NavigationManager) navigationManagerProvider.get(), (RoktLegacy.RoktLegacyEventCallback) roktEventCallbackProvider.get());
  }

  public static RoktWidgetViewModel_Factory create(
      LazyProvider placementViewDataProvider,
      LazyProvider applicationStateRepositoryProvider,
      LazyProvider footerViewModelProvider,
      LazyProvider viewErrorHandlerProvider,
      LazyProvider eventHandlerProvider,
      LazyProvider diagnosticsRequestHandlerProvider,
      LazyProvider placementViewCallBackProvider,
      LazyProvider navigationManagerProvider,
      LazyProvider roktEventCallbackProvider) {
    return new RoktWidgetViewModel_Factory(placementViewDataProvider, applicationStateRepositoryProvider, footerViewModelProvider, viewErrorHandlerProvider, eventHandlerProvider, diagnosticsRequestHandlerProvider, placementViewCallBackProvider, navigationManagerProvider, roktEventCallbackProvider);
  }

  public static RoktWidgetViewModel newInstance(PlacementViewData placementViewData,
      ApplicationStateRepository applicationStateRepository, FooterViewModel footerViewModel,
      ViewErrorHandler viewErrorHandler, WidgetEventHandler eventHandler,
      DiagnosticsRequestHandler diagnosticsRequestHandler,
      PlacementViewCallBack placementViewCallBack, NavigationManager navigationManager,
      RoktLegacy.RoktLegacyEventCallback roktEventCallback) {
    return new RoktWidgetViewModel(placementViewData, applicationStateRepository, footerViewModel, viewErrorHandler, eventHandler, diagnosticsRequestHandler, placementViewCallBack, navigationManager, roktEventCallback);
  }
}
