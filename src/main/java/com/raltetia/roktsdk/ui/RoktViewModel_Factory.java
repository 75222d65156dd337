/*
 * Builds a RoktViewModel from fourteen component providers plus the SavedStateHandle it receives
 * when the view model is requested. create and the constructor only store the providers; the
 * providers are resolved in get, once per view model. The argument order in get must match the
 * parameter order of the RoktViewModel constructor.
 */
package com.raltetia.roktsdk.ui;

import androidx.lifecycle.SavedStateHandle;

import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.ExecuteLifeCycleObserver;
import com.raltetia.roktsdk.PartnerDataInfo;
import com.raltetia.roktsdk.Rokt;

import config.RoktSdkConfig;

import dagger.internal.Provider;

import de.DiagnosticRepository;
import de.EventRepository;
import de.LayoutRepository;
import de.RoktSignalTimeOnSiteRepository;
import de.TimingsRepository;

import font.FontFamilyStore;
import font.RoktLifeCycleObserver;

/** Builds RoktViewModel from the component's providers and the saved state it is created with. */
public final class RoktViewModel_Factory {
  /**
   * Every field is a provider, not a value, so nothing is resolved until get runs.
   */
  private final Provider<LayoutRepository> roktLayoutRepository;
  private final Provider<EventRepository> eventRepository;
  private final Provider<RoktSignalTimeOnSiteRepository> roktSignalTimeOnSiteRepository;
  private final Provider<DiagnosticRepository> roktDiagnosticRepository;
  private final Provider<TimingsRepository> timingsRepository;
  private final Provider<RoktSdkConfig> roktSdkConfig;
  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;
  private final Provider<ApplicationStateRepository> applicationStateRepository;
  /**
   * Holds the execute's PartnerDataInfo, which the screen's component was created with.
   */
  private final Provider<PartnerDataInfo> partnerInfo;
  /**
   * Provides the plug-in id as a bare String; only its position tells it apart from the other
   * values.
   */
  private final Provider<String> pluginId;
  private final Provider<FontFamilyStore> fontFamilyStore;
  /**
   * SdkModule can return null for this callback when the execute's state bag has none.
   */
  private final Provider<Rokt.RoktEventCallback> roktEventCallback;
  private final Provider<RoktLifeCycleObserver> lifeCycleObserver;
  private final Provider<ExecuteLifeCycleObserver> executeLifeCycleObserver;

  /**
   * Only stores its arguments; no provider is called while the factory is being built.
   */
  public RoktViewModel_Factory(Provider<LayoutRepository> roktLayoutRepository,
      Provider<EventRepository> eventRepository,
      Provider<RoktSignalTimeOnSiteRepository> roktSignalTimeOnSiteRepository,
      Provider<DiagnosticRepository> roktDiagnosticRepository,
      Provider<TimingsRepository> timingsRepository, Provider<RoktSdkConfig> roktSdkConfig,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<ApplicationStateRepository> applicationStateRepository,
      Provider<PartnerDataInfo> partnerInfo, Provider<String> pluginId,
      Provider<FontFamilyStore> fontFamilyStore, Provider<Rokt.RoktEventCallback> roktEventCallback,
      Provider<RoktLifeCycleObserver> lifeCycleObserver,
      Provider<ExecuteLifeCycleObserver> executeLifeCycleObserver) {
    this.roktLayoutRepository = roktLayoutRepository;
    this.eventRepository = eventRepository;
    this.roktSignalTimeOnSiteRepository = roktSignalTimeOnSiteRepository;
    this.roktDiagnosticRepository = roktDiagnosticRepository;
    this.timingsRepository = timingsRepository;
    this.roktSdkConfig = roktSdkConfig;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.applicationStateRepository = applicationStateRepository;
    this.partnerInfo = partnerInfo;
    this.pluginId = pluginId;
    this.fontFamilyStore = fontFamilyStore;
    this.roktEventCallback = roktEventCallback;
    this.lifeCycleObserver = lifeCycleObserver;
    this.executeLifeCycleObserver = executeLifeCycleObserver;
  }

  /**
   * Calls every provider anew each time, so whether two view models share a repository depends on
   * how each provider is scoped. The SavedStateHandle is the one value not taken from the
   * component and goes last.
   */
  public RoktViewModel get(SavedStateHandle savedStateHandle) {
    return new RoktViewModel(roktLayoutRepository.get(), eventRepository.get(),
        roktSignalTimeOnSiteRepository.get(), roktDiagnosticRepository.get(), timingsRepository.get(),
        roktSdkConfig.get(), deviceConfigurationProvider.get(), applicationStateRepository.get(),
        partnerInfo.get(), pluginId.get(), fontFamilyStore.get(), roktEventCallback.get(),
        lifeCycleObserver.get(), executeLifeCycleObserver.get(), savedStateHandle);
  }

  /**
   * A static entry point the component uses; it takes the same fourteen providers in the same
   * order as the constructor.
   */
  public static RoktViewModel_Factory create(Provider<LayoutRepository> roktLayoutRepository,
      Provider<EventRepository> eventRepository,
      Provider<RoktSignalTimeOnSiteRepository> roktSignalTimeOnSiteRepository,
      Provider<DiagnosticRepository> roktDiagnosticRepository,
      Provider<TimingsRepository> timingsRepository, Provider<RoktSdkConfig> roktSdkConfig,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<ApplicationStateRepository> applicationStateRepository,
      Provider<PartnerDataInfo> partnerInfo, Provider<String> pluginId,
      Provider<FontFamilyStore> fontFamilyStore, Provider<Rokt.RoktEventCallback> roktEventCallback,
      Provider<RoktLifeCycleObserver> lifeCycleObserver,
      Provider<ExecuteLifeCycleObserver> executeLifeCycleObserver) {
    return new RoktViewModel_Factory(roktLayoutRepository, eventRepository,
        roktSignalTimeOnSiteRepository, roktDiagnosticRepository, timingsRepository, roktSdkConfig,
        deviceConfigurationProvider, applicationStateRepository, partnerInfo, pluginId,
        fontFamilyStore, roktEventCallback, lifeCycleObserver, executeLifeCycleObserver);
  }
}
