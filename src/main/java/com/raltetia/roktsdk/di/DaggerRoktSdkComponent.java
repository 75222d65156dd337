/*
 * Builds the object graph for one execute from an AppProvider plus the partner info, plugin id,
 * execute id and optional lifecycle given to Factory.create. The constructor stores three of these
 * values and calls initialize, which wires providers in dependency order. Most providers wrap a
 * single AppProvider getter, the three fixed values become instance providers, and the event
 * callback and execute lifecycle observer are memoized once per component. These feed
 * RoktViewModel_Factory, whose wrapper is the only entry of the map returned by
 * getViewModelFactory. The remaining public getters read straight through to appProvider and
 * reject nulls.
 */
package com.raltetia.roktsdk.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import app.di2.ViewModelFactory;
import app.di2.ViewModelFactoryMap;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.ExecuteLifeCycleObserver_Factory;
import com.raltetia.roktsdk.PartnerDataInfo;
import com.raltetia.roktsdk.di.application.AppProvider;
import com.raltetia.roktsdk.ui.RoktViewModel;
import com.raltetia.roktsdk.ui.RoktViewModel_Factory;
import com.raltetia.roktsdk.ui.RoktViewModel_Factory_Impl;

import config.RoktSdkConfig;


import de.DiagnosticRepository;
import de.EventRepository;
import de.FontRepository;
import de.InitRepository;
import de.LayoutRepository;
import de.RoktSignalTimeOnSiteRepository;
import de.RoktSignalViewedRepository;
import de.TimingsRepository;


import font.FontFamilyStore;
import font.RoktLifeCycleObserver;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class DaggerRoktSdkComponent {
  private DaggerRoktSdkComponent() {
  }

  /**
   * Each call returns a new, stateless Factory; the component itself is built only in create.
   */
  public static RoktSdkComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements RoktSdkComponent.Factory {
    private Factory() {
    }

    /**
     * appProvider, partnerInfo, pluginId and executeId must be non-null, or Objects.requireNonNull
     * throws NullPointerException before anything is built. lifecycle is not checked and may be
     * null.
     */
    @Override
    public RoktSdkComponent create(AppProvider appProvider, PartnerDataInfo partnerInfo,
        String pluginId, String executeId, Lifecycle lifecycle) {
      Objects.requireNonNull(appProvider);
      Objects.requireNonNull(partnerInfo);
      Objects.requireNonNull(pluginId);
      Objects.requireNonNull(executeId);
      return new RoktSdkComponentImpl(appProvider, partnerInfo, pluginId, executeId, lifecycle);
    }
  }

  /**
   * One instance is made per create call, and the providers built in initialize live as long as it
   * does. Memoized values are therefore shared by every view model made through the same
   * component, but never across components.
   */
  public static final class RoktSdkComponentImpl implements RoktSdkComponent {
    /**
     * Kept for the public getters, which read it on every call instead of caching the results.
     */
    private final AppProvider appProvider;

    /**
     * Returned as is by getPartnerInfo; Factory.create has already ensured it is non-null.
     */
    private final PartnerDataInfo partnerInfo;

    private final String pluginId;

    private final RoktSdkComponentImpl roktSdkComponentImpl = this;

    /**
     * The provider fields below are assigned once in initialize and never reassigned. Those
     * wrapped with DoubleCheck cache their first result; the rest fetch a fresh value on every
     * get.
     */
    private Provider getLayoutRepositoryProvider;

    private Provider getEventRepositoryProvider;

    private Provider getRoktSignalTimeOnSiteRepositoryProvider;

    private Provider getDiagnosticRepositoryProvider;

    private Provider getTimingsRepositoryProvider;

    private Provider getRoktSdkConfigProvider;

    private Provider getDeviceConfigurationProvider;

    private Provider getApplicationStateRepositoryProvider;

    private Provider partnerInfoProvider;

    private Provider pluginIdProvider;

    private Provider getFontFamilyStoreProvider;

    private Provider executeIdProvider;

    /**
     * Memoized: one ExecuteStateBag per component, built on first use from the application state
     * repository and this component's executeId.
     */
    private Provider provideExecuteStateBagProvider;

    /**
     * Memoized and built from the cached state bag, so every consumer sees one callback tied to
     * one bag.
     */
    private Provider provideRoktEventCallbackProvider;

    private Provider getRoktLifeCycleObserverProvider;

    private Provider getContextProvider;

    private Provider getLifecycleProvider;

    private Provider lifecycleProvider;

    private Provider factoryProvider;

    /**
     * Memoized, so every RoktViewModel from this component shares one execute lifecycle observer.
     */
    private Provider executeLifeCycleObserverProvider;

    /**
     * Holds the view-model factory with all its dependencies bound; factoryProvider wraps it for
     * the view-model map.
     */
    private RoktViewModel_Factory roktViewModelProvider;

    private RoktSdkComponentImpl(AppProvider appProvider, PartnerDataInfo partnerInfo,
        String pluginId, String executeId, Lifecycle lifecycle) {
      this.appProvider = appProvider;
      this.partnerInfo = partnerInfo;
      this.pluginId = pluginId;
      // initialize must run here, before any getter is used, because getViewModelFactory reads
      // factoryProvider, which stays null until initialize assigns it.
      initialize(appProvider, partnerInfo, pluginId, executeId, lifecycle);

    }

    @SuppressWarnings("unchecked")
    private ViewModelFactoryMap daggerViewModelAssistedFactory() {
      // A new ViewModelFactoryMap is built on every call. The raw Map cast drops the generic key
      // and value types so the map can be passed to the ViewModelFactoryMap constructor.
      return new ViewModelFactoryMap((Map) mapOfClassOfAndProviderOfViewModelAssistedFactoryOf());
    }

    /**
     * Order matters here. Each create call receives the current value of the fields passed to it,
     * so a field that is still null at that point stays null inside the factory. For example,
     * provideExecuteStateBagProvider is set before the event-callback factory that uses it, and
     * executeLifeCycleObserverProvider is set before RoktViewModel_Factory. Reversing either pair
     * would hand a null provider to the dependent factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppProvider appProvider, final PartnerDataInfo partnerInfo,
        final String pluginId, final String executeId, final Lifecycle lifecycle) {
      this.getLayoutRepositoryProvider = new GetLayoutRepositoryProvider(appProvider);
      this.getEventRepositoryProvider = new GetEventRepositoryProvider(appProvider);
      this.getRoktSignalTimeOnSiteRepositoryProvider = new GetRoktSignalTimeOnSiteRepositoryProvider(appProvider);
      this.getDiagnosticRepositoryProvider = new GetDiagnosticRepositoryProvider(appProvider);
      this.getTimingsRepositoryProvider = new GetTimingsRepositoryProvider(appProvider);
      this.getRoktSdkConfigProvider = new GetRoktSdkConfigProvider(appProvider);
      this.getDeviceConfigurationProvider = new GetDeviceConfigurationProviderProvider(appProvider);
      this.getApplicationStateRepositoryProvider = new GetApplicationStateRepositoryProvider(appProvider);
      // These three wrap the fixed values passed to create, and each get returns that same
      // instance.
      this.partnerInfoProvider = InstanceFactory.create(partnerInfo);
      this.pluginIdProvider = InstanceFactory.create(pluginId);
      this.getFontFamilyStoreProvider = new GetFontFamilyStoreProvider(appProvider);
      this.executeIdProvider = InstanceFactory.create(executeId);
      // DoubleCheck calls the underlying factory on the first get only and returns that result
      // afterwards. The state bag is therefore built lazily on first use, not here.
      this.provideExecuteStateBagProvider = DoubleCheck.provider(SdkModule_Companion_ProvideExecuteStateBagFactory.create(getApplicationStateRepositoryProvider, executeIdProvider));
      this.provideRoktEventCallbackProvider = DoubleCheck.provider(SdkModule_Companion_ProvideRoktEventCallbackFactory.create(provideExecuteStateBagProvider));
      this.getRoktLifeCycleObserverProvider = new GetRoktLifeCycleObserverProvider(appProvider);
      this.getContextProvider = new GetContextProvider(appProvider);
      this.getLifecycleProvider = new GetLifecycleProvider(appProvider);
      // A missing lifecycle is served as a null instance.
      this.lifecycleProvider = InstanceFactory.createNullable(lifecycle);
      // The observer receives two lifecycles. getLifecycleProvider reads appProvider's lifecycle,
      // while lifecycleProvider holds the one passed to create, which may be the null-instance
      // factory.
      this.executeLifeCycleObserverProvider = DoubleCheck.provider(ExecuteLifeCycleObserver_Factory.create(getContextProvider, getApplicationStateRepositoryProvider, partnerInfoProvider, getLifecycleProvider, lifecycleProvider));
      // Fourteen providers, in the positions RoktViewModel_Factory.create declares. Two are
      // memoized; the rest fetch from appProvider or return fixed values on each use.
      this.roktViewModelProvider = RoktViewModel_Factory.create(getLayoutRepositoryProvider, getEventRepositoryProvider, getRoktSignalTimeOnSiteRepositoryProvider, getDiagnosticRepositoryProvider, getTimingsRepositoryProvider, getRoktSdkConfigProvider, getDeviceConfigurationProvider, getApplicationStateRepositoryProvider, partnerInfoProvider, pluginIdProvider, getFontFamilyStoreProvider, provideRoktEventCallbackProvider, getRoktLifeCycleObserverProvider, executeLifeCycleObserverProvider);
      // Assigned last because it wraps roktViewModelProvider, which must already be set.
      this.factoryProvider = RoktViewModel_Factory_Impl.create(roktViewModelProvider);
    }

    private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModelAssistedFactoryOf(
        ) {
      // The map always has exactly one entry, so a ViewModelFactoryMap built from it can serve
      // only RoktViewModel. Collections.singletonMap also makes it immutable.
      return Collections.<Class<? extends ViewModel>, Provider>singletonMap(RoktViewModel.class, (Provider) factoryProvider);
    }

    /**
     * Like most getters below, this reads appProvider on every call and throws
     * NullPointerException through checkNotNullFromComponent if the value is null, so it never
     * returns null.
     */
    @Override
    public String getBaseUrl() {
      String baseUrl = appProvider.getBaseUrl();
      Preconditions.checkNotNullFromComponent(baseUrl);
      return baseUrl;
    }

    @Override
    public Context getContext() {
      Context context = appProvider.getContext();
      Preconditions.checkNotNullFromComponent(context);
      return context;
    }

    /**
     * Both dispatchers come from appProvider on every call; the component adds no threading of its
     * own.
     */
    @Override
    public CoroutineDispatcher getCoroutineIODispatcher() {
      CoroutineDispatcher coroutineIODispatcher = appProvider.getCoroutineIODispatcher();
      Preconditions.checkNotNullFromComponent(coroutineIODispatcher);
      return coroutineIODispatcher;
    }

    @Override
    public CoroutineDispatcher getCoroutineMainDispatcher() {
      CoroutineDispatcher coroutineMainDispatcher = appProvider.getCoroutineMainDispatcher();
      Preconditions.checkNotNullFromComponent(coroutineMainDispatcher);
      return coroutineMainDispatcher;
    }

    @Override
    public DiagnosticRepository getDiagnosticRepository() {
      DiagnosticRepository diagnosticRepository = appProvider.getDiagnosticRepository();
      Preconditions.checkNotNullFromComponent(diagnosticRepository);
      return diagnosticRepository;
    }

    @Override
    public CoroutineScope getDiagnosticScope() {
      CoroutineScope diagnosticScope = appProvider.getDiagnosticScope();
      Preconditions.checkNotNullFromComponent(diagnosticScope);
      return diagnosticScope;
    }

    @Override
    public EventRepository getEventRepository() {
      EventRepository eventRepository = appProvider.getEventRepository();
      Preconditions.checkNotNullFromComponent(eventRepository);
      return eventRepository;
    }

    @Override
    public FontFamilyStore getFontFamilyStore() {
      FontFamilyStore fontFamilyStore = appProvider.getFontFamilyStore();
      Preconditions.checkNotNullFromComponent(fontFamilyStore);
      return fontFamilyStore;
    }

    @Override
    public Map<String, String> getFontMap() {
      // The raw Map from appProvider is returned as Map<String, String> without checking its entry
      // types.
      Map fontMap = appProvider.getFontMap();
      Preconditions.checkNotNullFromComponent(fontMap);
      return fontMap;
    }

    /**
     * The font repository, init repository, viewed-signal repository, font map, header, base URL,
     * dispatchers and coroutine scopes are reachable only through these getters, because
     * initialize builds no provider for any of them.
     */
    @Override
    public FontRepository getFontRepository() {
      FontRepository fontRepository = appProvider.getFontRepository();
      Preconditions.checkNotNullFromComponent(fontRepository);
      return fontRepository;
    }

    @Override
    public String getHeader() {
      String header = appProvider.getHeader();
      Preconditions.checkNotNullFromComponent(header);
      return header;
    }

    @Override
    public InitRepository getInitRepository() {
      InitRepository initRepository = appProvider.getInitRepository();
      Preconditions.checkNotNullFromComponent(initRepository);
      return initRepository;
    }

    @Override
    public LayoutRepository getLayoutRepository() {
      LayoutRepository layoutRepository = appProvider.getLayoutRepository();
      Preconditions.checkNotNullFromComponent(layoutRepository);
      return layoutRepository;
    }

    @Override
    public Lifecycle getLifecycle() {
      // Returns appProvider's lifecycle, not the possibly null one passed to create; that one is
      // reachable only through lifecycleProvider.
      Lifecycle lifecycle = appProvider.getLifecycle();
      Preconditions.checkNotNullFromComponent(lifecycle);
      return lifecycle;
    }

    /**
     * Returns the stored constructor argument with no null check, since Factory.create already
     * rejected null.
     */
    @Override
    public PartnerDataInfo getPartnerInfo() {
      return partnerInfo;
    }

    /**
     * Same for pluginId. The executeId has no getter and is reachable only through
     * executeIdProvider.
     */
    @Override
    public String getPluginId() {
      return pluginId;
    }

    @Override
    public CoroutineScope getRoktCoroutineApplicationScope() {
      CoroutineScope roktCoroutineApplicationScope = appProvider.getRoktCoroutineApplicationScope();
      Preconditions.checkNotNullFromComponent(roktCoroutineApplicationScope);
      return roktCoroutineApplicationScope;
    }

    @Override
    public RoktLifeCycleObserver getRoktLifeCycleObserver() {
      RoktLifeCycleObserver roktLifeCycleObserver = appProvider.getRoktLifeCycleObserver();
      Preconditions.checkNotNullFromComponent(roktLifeCycleObserver);
      return roktLifeCycleObserver;
    }

    @Override
    public RoktSdkConfig getRoktSdkConfig() {
      RoktSdkConfig roktSdkConfig = appProvider.getRoktSdkConfig();
      Preconditions.checkNotNullFromComponent(roktSdkConfig);
      return roktSdkConfig;
    }

    @Override
    public RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
      RoktSignalTimeOnSiteRepository roktSignalTimeOnSiteRepository = appProvider.getRoktSignalTimeOnSiteRepository();
      Preconditions.checkNotNullFromComponent(roktSignalTimeOnSiteRepository);
      return roktSignalTimeOnSiteRepository;
    }

    @Override
    public RoktSignalViewedRepository getRoktSignalViewedRepository() {
      RoktSignalViewedRepository roktSignalViewedRepository = appProvider.getRoktSignalViewedRepository();
      Preconditions.checkNotNullFromComponent(roktSignalViewedRepository);
      return roktSignalViewedRepository;
    }

    @Override
    public TimingsRepository getTimingsRepository() {
      TimingsRepository timingsRepository = appProvider.getTimingsRepository();
      Preconditions.checkNotNullFromComponent(timingsRepository);
      return timingsRepository;
    }

    /**
     * The map wrapper is new on every call, but the providers inside it belong to the component,
     * so memoized state carries across calls.
     */
    @Override
    public ViewModelFactory getViewModelFactory() {
      return daggerViewModelAssistedFactory();
    }

    /**
     * Each nested Get...Provider below holds appProvider and calls one of its getters on every
     * get, with no caching. It throws NullPointerException if that getter returns null. None of
     * these providers is wrapped in DoubleCheck in initialize, so none of them is memoized.
     */
    public static final class GetLayoutRepositoryProvider implements Provider {
      private final AppProvider appProvider;

      public GetLayoutRepositoryProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public LayoutRepository get() {
        LayoutRepository layoutRepository = appProvider.getLayoutRepository();
        Preconditions.checkNotNullFromComponent(layoutRepository);
        return layoutRepository;
      }
    }

    public static final class GetEventRepositoryProvider implements Provider {
      private final AppProvider appProvider;

      public GetEventRepositoryProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public EventRepository get() {
        EventRepository eventRepository = appProvider.getEventRepository();
        Preconditions.checkNotNullFromComponent(eventRepository);
        return eventRepository;
      }
    }

    public static final class GetRoktSignalTimeOnSiteRepositoryProvider implements Provider {
      private final AppProvider appProvider;

      public GetRoktSignalTimeOnSiteRepositoryProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public RoktSignalTimeOnSiteRepository get() {
        RoktSignalTimeOnSiteRepository roktSignalTimeOnSiteRepository = appProvider.getRoktSignalTimeOnSiteRepository();
        Preconditions.checkNotNullFromComponent(roktSignalTimeOnSiteRepository);
        return roktSignalTimeOnSiteRepository;
      }
    }

    public static final class GetDiagnosticRepositoryProvider implements Provider {
      private final AppProvider appProvider;

      public GetDiagnosticRepositoryProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public DiagnosticRepository get() {
        DiagnosticRepository diagnosticRepository = appProvider.getDiagnosticRepository();
        Preconditions.checkNotNullFromComponent(diagnosticRepository);
        return diagnosticRepository;
      }
    }

    public static final class GetTimingsRepositoryProvider implements Provider {
      private final AppProvider appProvider;

      public GetTimingsRepositoryProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public TimingsRepository get() {
        TimingsRepository timingsRepository = appProvider.getTimingsRepository();
        Preconditions.checkNotNullFromComponent(timingsRepository);
        return timingsRepository;
      }
    }

    public static final class GetRoktSdkConfigProvider implements Provider {
      private final AppProvider appProvider;

      public GetRoktSdkConfigProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public RoktSdkConfig get() {
        RoktSdkConfig roktSdkConfig = appProvider.getRoktSdkConfig();
        Preconditions.checkNotNullFromComponent(roktSdkConfig);
        return roktSdkConfig;
      }
    }

    /**
     * Supplies appProvider's DeviceConfigurationProvider; initialize uses it only as a
     * RoktViewModel dependency.
     */
    public static final class GetDeviceConfigurationProviderProvider implements Provider {
      private final AppProvider appProvider;

      public GetDeviceConfigurationProviderProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public DeviceConfigurationProvider get() {
        DeviceConfigurationProvider deviceConfigurationProvider = appProvider.getDeviceConfigurationProvider();
        Preconditions.checkNotNullFromComponent(deviceConfigurationProvider);
        return deviceConfigurationProvider;
      }
    }

    /**
     * Three consumers in initialize share it: the state bag, the execute lifecycle observer and
     * RoktViewModel. Each calls get separately.
     */
    public static final class GetApplicationStateRepositoryProvider implements Provider {
      private final AppProvider appProvider;

      public GetApplicationStateRepositoryProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public ApplicationStateRepository get() {
        ApplicationStateRepository applicationStateRepository = appProvider.getApplicationStateRepository();
        Preconditions.checkNotNullFromComponent(applicationStateRepository);
        return applicationStateRepository;
      }
    }

    public static final class GetFontFamilyStoreProvider implements Provider {
      private final AppProvider appProvider;

      public GetFontFamilyStoreProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public FontFamilyStore get() {
        FontFamilyStore fontFamilyStore = appProvider.getFontFamilyStore();
        Preconditions.checkNotNullFromComponent(fontFamilyStore);
        return fontFamilyStore;
      }
    }

    /**
     * Fetched fresh on every get, unlike the execute lifecycle observer, which is memoized per
     * component.
     */
    public static final class GetRoktLifeCycleObserverProvider implements Provider {
      private final AppProvider appProvider;

      public GetRoktLifeCycleObserverProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public RoktLifeCycleObserver get() {
        RoktLifeCycleObserver roktLifeCycleObserver = appProvider.getRoktLifeCycleObserver();
        Preconditions.checkNotNullFromComponent(roktLifeCycleObserver);
        return roktLifeCycleObserver;
      }
    }

    /**
     * Used only by the execute lifecycle observer; the public getContext reads appProvider
     * directly instead.
     */
    public static final class GetContextProvider implements Provider {
      private final AppProvider appProvider;

      public GetContextProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public Context get() {
        Context context = appProvider.getContext();
        Preconditions.checkNotNullFromComponent(context);
        return context;
      }
    }

    /**
     * Serves appProvider's non-null lifecycle. It differs from lifecycleProvider, which serves the
     * lifecycle given to create and may serve null.
     */
    public static final class GetLifecycleProvider implements Provider {
      private final AppProvider appProvider;

      public GetLifecycleProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public Lifecycle get() {
        Lifecycle lifecycle = appProvider.getLifecycle();
        Preconditions.checkNotNullFromComponent(lifecycle);
        return lifecycle;
      }
    }
  }
}
