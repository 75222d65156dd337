/*
 * Wires the application-level object graph: factory() returns a Factory whose create() null-checks
 * its three inputs and builds an ApplicationComponentImpl. Its constructor links two kinds of
 * providers. Adapters read repositories, dispatchers, config, context and the font store from the
 * DataProvider or CommonProvider on every get(). DoubleCheck-wrapped factories build the
 * application state repository, device configuration provider, preference and asset utils, time
 * provider, FontManager, InitRequestHandler and activity lifecycle observer once per component.
 * The getters and inject then hand out fresh, null-checked source values and these cached objects.
 */
package com.raltetia.roktsdk.di.application;

import dagger.internal.Preconditions;

import app.di2.CommonProvider;
import app.core.TimeProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Providers;


import module.ContextUtilFactory;
import module.TimeFactoryHolder;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.raltetia.roktsdk.ActivityLifeCycleObserver;
import com.raltetia.roktsdk.ActivityLifeCycleObserver_Factory;
import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.ApplicationStateRepository_Factory;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.DeviceConfigurationProvider_Factory;
import com.raltetia.roktsdk.FontManager_Factory;
import com.raltetia.roktsdk.InitRequestHandler;
import com.raltetia.roktsdk.InitRequestHandler_Factory;
import com.raltetia.roktsdk.RoktEventListener;
import com.raltetia.roktsdk.RoktInternalImplementation;
import com.raltetia.roktsdk.RoktInternalImplementation_MembersInjector;

import config.RoktSdkConfig;

import de.DataProvider;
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

import dagger.internal.Provider;

import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Not instantiable; the private constructor leaves the static factory() method as the way in.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  /**
   * Returns a new Factory on each call. Factory has no state, so any of them builds equivalent but
   * independent components.
   */
  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The private constructor means instances come only from DaggerApplicationComponent.factory().
   */
  public static final class Factory implements ApplicationComponent.Factory {
    private Factory() {
    }

    /**
     * All three arguments are checked before anything is built, which is why the component later
     * returns the listener map without a check of its own. For example, two create calls give two
     * components, and each caches its own ApplicationStateRepository.
     */
    @Override
    public ApplicationComponent create(
        CommonProvider commonProvider,
        DataProvider dataProvider,
        Map<String, RoktEventListener> roktEventListenerMapMap) {
      Objects.requireNonNull(commonProvider);
      Objects.requireNonNull(dataProvider);
      Objects.requireNonNull(roktEventListenerMapMap);
      return new ApplicationComponentImpl(commonProvider, dataProvider, roktEventListenerMapMap);
    }
  }

  /**
   * Source-backed getters call the stored DataProvider or CommonProvider on every invocation and
   * never cache the result. The application state repository and device configuration provider are
   * read through DoubleCheck providers, so each is created at most once per component.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Source of repositories, base URL, header and the application coroutine scope. Getters and
     * inject read it afresh on every call.
     */
    private final DataProvider dataProvider;

    /**
     * Source of context, dispatchers, config, lifecycle, diagnostic scope and font objects,
     * likewise read on every call.
     */
    private final CommonProvider commonProvider;

    /**
     * The caller's map reference, not a copy. getRoktEventListenerMap returns it directly, and the
     * ApplicationStateRepository factory reaches it through roktEventListenerMapProvider.
     */
    private final Map<String, RoktEventListener> roktEventListenerMap;

    /**
     * These Provider fields are raw, so each get() returns Object and callers cast it to the
     * expected type. A mismatched cast fails only at run time, with a ClassCastException.
     */
    private Provider initRequestHandlerProvider;

    private Provider activityLifeCycleObserverProvider;

    private Provider getContextProvider;

    private Provider assetUtilProvider;

    private Provider deviceConfigurationProvider;

    private Provider getInitRepositoryProvider;

    private Provider getDiagnosticRepositoryProvider;

    private Provider fontManagerProvider;

    private Provider preferenceUtilProvider;

    private Provider timeProvider;

    private Provider getCoroutineIODispatcherProvider;

    private Provider getRoktSdkConfigProvider;

    private Provider getFontRepositoryProvider;

    private Provider applicationStateRepositoryProvider;

    private Provider getFontFamilyStoreProvider;

    private Provider roktEventListenerMapProvider;

    /**
     * Stores the inputs before initialize runs. initialize reads only its parameters, not these
     * fields, so the order between the two steps carries no dependency.
     */
    private ApplicationComponentImpl(
        CommonProvider commonProviderParam,
        DataProvider dataProviderParam,
        Map<String, RoktEventListener> roktEventListenerMapMapParam) {
      this.dataProvider = dataProviderParam;
      this.commonProvider = commonProviderParam;
      this.roktEventListenerMap = roktEventListenerMapMapParam;
      initialize(roktEventListenerMapMapParam, commonProviderParam, dataProviderParam);

    }

    /**
     * Assigns the provider fields in dependency order: a provider is built only after every
     * provider passed to its factory is assigned. Reading a field that is still unset would pass
     * null into that factory. DoubleCheck defers creating each object until its first get() and
     * caches it for the life of this component.
     */
    private void initialize(final Map<String, RoktEventListener> roktEventListenerMapMapParam,
        final CommonProvider commonProviderParam, final DataProvider dataProviderParam) {
      // Wraps the caller's map as a fixed-instance provider that returns the same reference on
      // every get().
      this.roktEventListenerMapProvider = InstanceFactory.create(roktEventListenerMapMapParam);
      // Must come before deviceConfigurationProvider and activityLifeCycleObserverProvider, which
      // both receive this same cached provider. Those objects and getApplicationStateRepository
      // therefore share one ApplicationStateRepository.
      this.applicationStateRepositoryProvider = DoubleCheck.provider(ApplicationStateRepository_Factory.create(roktEventListenerMapProvider));
      this.deviceConfigurationProvider = DoubleCheck.provider(DeviceConfigurationProvider_Factory.create(applicationStateRepositoryProvider));
      // The Get*Provider adapters call the source provider on each get() and are not wrapped in
      // DoubleCheck.
      this.getInitRepositoryProvider = new GetInitRepositoryProvider(dataProviderParam);
      this.getDiagnosticRepositoryProvider = new GetDiagnosticRepositoryProvider(dataProviderParam);
      this.getCoroutineIODispatcherProvider = new GetCoroutineIODispatcherProvider(commonProviderParam);
      // Must be assigned before the two ContextUtilFactory providers below, which take it as their
      // source.
      this.getContextProvider = new GetContextProvider(commonProviderParam);
      // mode 1 builds the preference util, mode 0 the asset util
      this.preferenceUtilProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ContextUtilFactory(getContextProvider, 1)));
      // A separate DoubleCheck from preferenceUtilProvider, so each mode keeps its own cached
      // object.
      this.assetUtilProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ContextUtilFactory(getContextProvider, 0)));
      // A shared holder instance, so the timeProvider of every component wraps the same
      // factory.
      javax.inject.Provider<TimeProvider> timeFactory = TimeFactoryHolder.INSTANCE;
      // Each component gets its own DoubleCheck, so each caches its own TimeProvider even though
      // the wrapped factory is shared.
      this.timeProvider = DoubleCheck.provider(Providers.asDaggerProvider(timeFactory));
      // The same adapter object is passed to both FontManager_Factory and
      // InitRequestHandler_Factory. Each get() on it returns whatever CommonProvider returns at
      // that moment.
      this.getRoktSdkConfigProvider = new GetRoktSdkConfigProvider(commonProviderParam);
      this.getFontRepositoryProvider = new GetFontRepositoryProvider(dataProviderParam);
      this.getFontFamilyStoreProvider = new GetFontFamilyStoreProvider(commonProviderParam);
      // Needs eight providers built above. Argument order must match FontManager_Factory.create
      // exactly. All are Provider fields, so a swapped pair, such as the preference and asset
      // utils, still compiles.
      this.fontManagerProvider = DoubleCheck.provider(FontManager_Factory.create(getCoroutineIODispatcherProvider, preferenceUtilProvider, assetUtilProvider, timeProvider, getRoktSdkConfigProvider, getFontRepositoryProvider, getFontFamilyStoreProvider, getDiagnosticRepositoryProvider));
      // Needs fontManagerProvider assigned first and receives that same DoubleCheck, so any
      // FontManager obtained through it is the component's cached one. Only this call reads
      // fontManagerProvider.
      this.initRequestHandlerProvider = DoubleCheck.provider(InitRequestHandler_Factory.create(getInitRepositoryProvider, getDiagnosticRepositoryProvider, fontManagerProvider, getRoktSdkConfigProvider));
      // Read only by inject, so the observer is created on the first inject call and reused for
      // every later one.
      this.activityLifeCycleObserverProvider = DoubleCheck.provider(ActivityLifeCycleObserver_Factory.create(applicationStateRepositoryProvider));
    }

    /**
     * May be called on several instances. The handler, observer, application state repository and
     * device configuration provider are then shared, while source values are fetched again for
     * each instance.
     */
    @Override
    public void inject(RoktInternalImplementation roktInternalImplementation) {
      injectRoktInternalImplementation(roktInternalImplementation);
    }

    /**
     * Sets every injectable field on instance. Repositories, dispatchers and config are pulled
     * from the data and common providers at call time. The rest comes from the wired providers.
     * Each value pulled from a source provider passes Preconditions.checkNotNullFromComponent before it is set.
     */
    private RoktInternalImplementation injectRoktInternalImplementation(
        RoktInternalImplementation instance) {
      // If a source returns null, the NullPointerException stops injection midway, and fields
      // already set on the instance stay set.
      CoroutineScope roktCoroutineApplicationScope = dataProvider.getRoktCoroutineApplicationScope();
      Preconditions.checkNotNullFromComponent(roktCoroutineApplicationScope);
      RoktInternalImplementation_MembersInjector.injectRoktCoroutineApplicationScope(instance, roktCoroutineApplicationScope);
      LayoutRepository layoutRepository = dataProvider.getLayoutRepository();
      Preconditions.checkNotNullFromComponent(layoutRepository);
      RoktInternalImplementation_MembersInjector.injectRoktLayoutRepository(instance, layoutRepository);
      // The first inject builds the handler through its DoubleCheck, and later calls hand the same
      // handler to each instance. Values from scoped providers get no null check here.
      RoktInternalImplementation_MembersInjector.injectInitRequestHandler(instance, (InitRequestHandler) initRequestHandlerProvider.get());
      RoktInternalImplementation_MembersInjector.injectActivityLifeCycleObserver(instance, (ActivityLifeCycleObserver) activityLifeCycleObserverProvider.get());
      RoktInternalImplementation_MembersInjector.injectApplicationStateRepository(instance, (ApplicationStateRepository) applicationStateRepositoryProvider.get());
      EventRepository eventRepository = dataProvider.getEventRepository();
      Preconditions.checkNotNullFromComponent(eventRepository);
      RoktInternalImplementation_MembersInjector.injectRoktEventRepository(instance, eventRepository);
      DiagnosticRepository diagnosticRepository = dataProvider.getDiagnosticRepository();
      Preconditions.checkNotNullFromComponent(diagnosticRepository);
      RoktInternalImplementation_MembersInjector.injectRoktDiagnosticRepository(instance, diagnosticRepository);
      TimingsRepository timingsRepository = dataProvider.getTimingsRepository();
      Preconditions.checkNotNullFromComponent(timingsRepository);
      RoktInternalImplementation_MembersInjector.injectTimingsRepository(instance, timingsRepository);
      CoroutineDispatcher coroutineMainDispatcher = commonProvider.getCoroutineMainDispatcher();
      Preconditions.checkNotNullFromComponent(coroutineMainDispatcher);
      RoktInternalImplementation_MembersInjector.injectMainDispatcher(instance, coroutineMainDispatcher);
      CoroutineDispatcher coroutineIODispatcher = commonProvider.getCoroutineIODispatcher();
      Preconditions.checkNotNullFromComponent(coroutineIODispatcher);
      RoktInternalImplementation_MembersInjector.injectIoDispatcher(instance, coroutineIODispatcher);
      RoktSdkConfig roktSdkConfig = commonProvider.getRoktSdkConfig();
      Preconditions.checkNotNullFromComponent(roktSdkConfig);
      RoktInternalImplementation_MembersInjector.injectRoktSdkConfig(instance, roktSdkConfig);
      // The same cached instance that getDeviceConfigurationProvider returns.
      RoktInternalImplementation_MembersInjector.injectDeviceConfigurationProvider(instance, (DeviceConfigurationProvider) deviceConfigurationProvider.get());
      return instance;
    }

    @Override
    public ApplicationStateRepository getApplicationStateRepository() {
      // The instance cached by applicationStateRepositoryProvider, which also feeds the device
      // configuration provider and activity lifecycle observer factories.
      return (ApplicationStateRepository) applicationStateRepositoryProvider.get();
    }

    @Override
    public String getBaseUrl() {
      // Like every source-backed getter below, this calls the source on each invocation and throws
      // a NullPointerException rather than return null.
      String baseUrl = dataProvider.getBaseUrl();
      Preconditions.checkNotNullFromComponent(baseUrl);
      return baseUrl;
    }

    @Override
    public Context getContext() {
      Context context = commonProvider.getContext();
      Preconditions.checkNotNullFromComponent(context);
      return context;
    }

    @Override
    public CoroutineDispatcher getCoroutineIODispatcher() {
      CoroutineDispatcher coroutineIODispatcher = commonProvider.getCoroutineIODispatcher();
      Preconditions.checkNotNullFromComponent(coroutineIODispatcher);
      return coroutineIODispatcher;
    }

    @Override
    public CoroutineDispatcher getCoroutineMainDispatcher() {
      CoroutineDispatcher coroutineMainDispatcher = commonProvider.getCoroutineMainDispatcher();
      Preconditions.checkNotNullFromComponent(coroutineMainDispatcher);
      return coroutineMainDispatcher;
    }

    @Override
    public DeviceConfigurationProvider getDeviceConfigurationProvider() {
      return (DeviceConfigurationProvider) deviceConfigurationProvider.get();
    }

    @Override
    public DiagnosticRepository getDiagnosticRepository() {
      DiagnosticRepository diagnosticRepository = dataProvider.getDiagnosticRepository();
      Preconditions.checkNotNullFromComponent(diagnosticRepository);
      return diagnosticRepository;
    }

    @Override
    public CoroutineScope getDiagnosticScope() {
      CoroutineScope diagnosticScope = commonProvider.getDiagnosticScope();
      Preconditions.checkNotNullFromComponent(diagnosticScope);
      return diagnosticScope;
    }

    @Override
    public EventRepository getEventRepository() {
      EventRepository eventRepository = dataProvider.getEventRepository();
      Preconditions.checkNotNullFromComponent(eventRepository);
      return eventRepository;
    }

    @Override
    public FontFamilyStore getFontFamilyStore() {
      FontFamilyStore fontFamilyStore = commonProvider.getFontFamilyStore();
      Preconditions.checkNotNullFromComponent(fontFamilyStore);
      return fontFamilyStore;
    }

    /**
     * Narrows CommonProvider's raw Map to Map<String, String> by unchecked conversion. A wrong key
     * or value type surfaces only when a caller reads that entry.
     */
    @Override
    public Map<String, String> getFontMap() {
      Map fontMap = commonProvider.getFontMap();
      Preconditions.checkNotNullFromComponent(fontMap);
      return (Map) fontMap;
    }

    @Override
    public FontRepository getFontRepository() {
      FontRepository fontRepository = dataProvider.getFontRepository();
      Preconditions.checkNotNullFromComponent(fontRepository);
      return fontRepository;
    }

    @Override
    public String getHeader() {
      String header = dataProvider.getHeader();
      Preconditions.checkNotNullFromComponent(header);
      return header;
    }

    @Override
    public InitRepository getInitRepository() {
      InitRepository initRepository = dataProvider.getInitRepository();
      Preconditions.checkNotNullFromComponent(initRepository);
      return initRepository;
    }

    @Override
    public LayoutRepository getLayoutRepository() {
      LayoutRepository layoutRepository = dataProvider.getLayoutRepository();
      Preconditions.checkNotNullFromComponent(layoutRepository);
      return layoutRepository;
    }

    @Override
    public Lifecycle getLifecycle() {
      Lifecycle lifecycle = commonProvider.getLifecycle();
      Preconditions.checkNotNullFromComponent(lifecycle);
      return lifecycle;
    }

    @Override
    public CoroutineScope getRoktCoroutineApplicationScope() {
      CoroutineScope roktCoroutineApplicationScope = dataProvider.getRoktCoroutineApplicationScope();
      Preconditions.checkNotNullFromComponent(roktCoroutineApplicationScope);
      return roktCoroutineApplicationScope;
    }

    /**
     * No null check is needed because Factory.create already rejected null. Changes the caller
     * makes to its map show here.
     */
    @Override
    public Map<String, RoktEventListener> getRoktEventListenerMap() {
      return roktEventListenerMap;
    }

    @Override
    public RoktLifeCycleObserver getRoktLifeCycleObserver() {
      RoktLifeCycleObserver roktLifeCycleObserver = commonProvider.getRoktLifeCycleObserver();
      Preconditions.checkNotNullFromComponent(roktLifeCycleObserver);
      return roktLifeCycleObserver;
    }

    @Override
    public RoktSdkConfig getRoktSdkConfig() {
      RoktSdkConfig roktSdkConfig = commonProvider.getRoktSdkConfig();
      Preconditions.checkNotNullFromComponent(roktSdkConfig);
      return roktSdkConfig;
    }

    @Override
    public RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
      RoktSignalTimeOnSiteRepository roktSignalTimeOnSiteRepository = dataProvider.getRoktSignalTimeOnSiteRepository();
      Preconditions.checkNotNullFromComponent(roktSignalTimeOnSiteRepository);
      return roktSignalTimeOnSiteRepository;
    }

    @Override
    public RoktSignalViewedRepository getRoktSignalViewedRepository() {
      RoktSignalViewedRepository roktSignalViewedRepository = dataProvider.getRoktSignalViewedRepository();
      Preconditions.checkNotNullFromComponent(roktSignalViewedRepository);
      return roktSignalViewedRepository;
    }

    @Override
    public TimingsRepository getTimingsRepository() {
      TimingsRepository timingsRepository = dataProvider.getTimingsRepository();
      Preconditions.checkNotNullFromComponent(timingsRepository);
      return timingsRepository;
    }

    /**
     * Adapts CommonProvider.getContext into a Provider for the two ContextUtilFactory instances.
     * It holds the common provider and reads it on each get().
     */
    public static final class GetContextProvider implements Provider {
      private final CommonProvider commonProviderParam;

      public GetContextProvider(CommonProvider commonProviderParam) {
        this.commonProviderParam = commonProviderParam;
      }

      @Override
      public Context get() {
        Context context = commonProviderParam.getContext();
        Preconditions.checkNotNullFromComponent(context);
        return context;
      }
    }

    /**
     * One object passed to both FontManager_Factory and InitRequestHandler_Factory. Each get()
     * reads the DataProvider again.
     */
    public static final class GetDiagnosticRepositoryProvider implements Provider {
      private final DataProvider dataProviderParam;

      public GetDiagnosticRepositoryProvider(DataProvider dataProviderParam) {
        this.dataProviderParam = dataProviderParam;
      }

      @Override
      public DiagnosticRepository get() {
        DiagnosticRepository diagnosticRepository = dataProviderParam.getDiagnosticRepository();
        Preconditions.checkNotNullFromComponent(diagnosticRepository);
        return diagnosticRepository;
      }
    }

    /**
     * In this wiring, FontManager_Factory is its only consumer.
     */
    public static final class GetFontFamilyStoreProvider implements Provider {
      private final CommonProvider commonProviderParam;

      public GetFontFamilyStoreProvider(CommonProvider commonProviderParam) {
        this.commonProviderParam = commonProviderParam;
      }

      @Override
      public FontFamilyStore get() {
        FontFamilyStore fontFamilyStore = commonProviderParam.getFontFamilyStore();
        Preconditions.checkNotNullFromComponent(fontFamilyStore);
        return fontFamilyStore;
      }
    }

    /**
     * In this wiring, FontManager_Factory is its only consumer. Each get() returns the
     * DataProvider's current value, null-checked.
     */
    public static final class GetFontRepositoryProvider implements Provider {
      private final DataProvider dataProviderParam;

      public GetFontRepositoryProvider(DataProvider dataProviderParam) {
        this.dataProviderParam = dataProviderParam;
      }

      @Override
      public FontRepository get() {
        FontRepository fontRepository = dataProviderParam.getFontRepository();
        Preconditions.checkNotNullFromComponent(fontRepository);
        return fontRepository;
      }
    }

    /**
     * Feeds FontManager_Factory. inject and getCoroutineIODispatcher read the dispatcher from
     * CommonProvider directly instead of through this adapter.
     */
    public static final class GetCoroutineIODispatcherProvider implements Provider {
      private final CommonProvider commonProviderParam;

      public GetCoroutineIODispatcherProvider(CommonProvider commonProviderParam) {
        this.commonProviderParam = commonProviderParam;
      }

      @Override
      public CoroutineDispatcher get() {
        CoroutineDispatcher coroutineIODispatcher = commonProviderParam.getCoroutineIODispatcher();
        Preconditions.checkNotNullFromComponent(coroutineIODispatcher);
        return coroutineIODispatcher;
      }
    }

    /**
     * One adapter object shared by FontManager_Factory and InitRequestHandler_Factory.
     */
    public static final class GetRoktSdkConfigProvider implements Provider {
      private final CommonProvider commonProviderParam;

      public GetRoktSdkConfigProvider(CommonProvider commonProviderParam) {
        this.commonProviderParam = commonProviderParam;
      }

      @Override
      public RoktSdkConfig get() {
        RoktSdkConfig roktSdkConfig = commonProviderParam.getRoktSdkConfig();
        Preconditions.checkNotNullFromComponent(roktSdkConfig);
        return roktSdkConfig;
      }
    }

    /**
     * In this wiring, InitRequestHandler_Factory is its only consumer.
     */
    public static final class GetInitRepositoryProvider implements Provider {
      private final DataProvider dataProviderParam;

      public GetInitRepositoryProvider(DataProvider dataProviderParam) {
        this.dataProviderParam = dataProviderParam;
      }

      @Override
      public InitRepository get() {
        InitRepository initRepository = dataProviderParam.getInitRepository();
        Preconditions.checkNotNullFromComponent(initRepository);
        return initRepository;
      }
    }
  }
}
