/*
 * Builds the SDK dependency graph once, in the constructor, and serves repositories, the coroutine
 * scope, the base URL and the header through the DataProvider getters. Each factory receives the
 * providers of the things it needs, and the result is wrapped by Ig.a_2.b; some are first passed
 * through xf.a_2.o. The getters call get() on the stored provider and cast the result to the
 * interface type. Values taken straight from the AppComponent come through SdkProvider2 instances
 * that differ only by index.
 */
package app.di3;

import Ig.c_2;
import Ig.d_2;
import Ig.e_2;

import app.config.SdkSettings;

import app.di2.AppComponent;
import app.di2.CoreDependencyFactory;
import app.di2.ServiceFactory;
import app.di2.ViewModelDependencyFactory;

import app.core.RoktUtils;
import app.layout2.PlacementMappingKt;

import de.DataProvider;
import de.DiagnosticRepository;
import de.EventRepository;
import de.FontRepository;
import de.InitRepository;
import de.LayoutRepository;
import de.RoktSignalTimeOnSiteRepository;
import de.RoktSignalViewedRepository;
import de.TimingsRepository;

import app.events.CompositeProvider;
import app.events.MultiProvider;
import app.events.ProviderFactory;
import app.events.ServiceProvider;
import app.events.SwitchProvider;

import app.network.NetworkConfigHolder;

import kotlinx.coroutines.CoroutineScope;

public final class SdkComponent2 implements DataProvider {
    public final String baseUrl;
    public final d_2 diagnosticRepository;
    public final d_2 dispatcherHolder;
    public final d_2 eventRepository;
    public final d_2 eventSource;
    public final String header;
    public final d_2 initRepository;
    public final SdkProvider2 ioDispatcherProvider;
    public final d_2 layoutRepository;
    public final SdkProvider2 lifecycleProvider;
    public final d_2 mainDispatcherProvider;
    public final d_2 networkConfig;
    public final d_2 pageRepository;
    public final d_2 roktCoroutineApplicationScope;
    public final d_2 roktSignalTimeOnSiteRepository;
    public final d_2 roktSignalViewedRepository;
    public final SdkProvider2 sdkConfigProvider;
    public final d_2 signalDispatcher;
    /**
     * Wraps the SdkSettings given to the constructor using c_2.a; only the page repository factory
     * consumes it.
     */
    public final c_2 apiService;
    public final d_2 fontRepository;
    public final SdkProvider2 applicationProvider;
    public final d_2 timingsRepository;

    /**
     * Order matters here: each factory takes providers created on earlier lines. Moving a step
     * above its inputs would not compile for locals, and would pass null for fields read through
     * this.
     */
    public SdkComponent2(AppComponent appModule, SdkSettings config, String baseUrl, String header) {
        this.baseUrl = baseUrl;
        this.header = header;
        // Index 1 makes SdkProvider2 return the AppComponent's IO coroutine dispatcher, which
        // several factories below share.
        this.ioDispatcherProvider = new SdkProvider2(appModule, 1);
        d_2 cachedNetworkConfig = Ig.a_2.b(new e_2(NetworkConfigHolder.factory));
        this.networkConfig = cachedNetworkConfig;
        c_2 settingsInstance = c_2.a(config);
        this.apiService = settingsInstance;
        CoreDependencyFactory coreDependencyFactory = new CoreDependencyFactory(8);
        d_2 cachedCoreDependency = Ig.a_2.b(new e_2(coreDependencyFactory));
        // Index 0 yields the AppComponent's Application instance.
        SdkProvider2 appInstanceProvider = new SdkProvider2(appModule, 0);
        ProviderFactory providerFactory = new ProviderFactory(settingsInstance, cachedCoreDependency, appInstanceProvider, 1);
        d_2 cachedPageRepository = Ig.a_2.b(new e_2(providerFactory));
        this.pageRepository = cachedPageRepository;
        // The base URL is wrapped the same way as the settings, so it can be passed as a provider
        // alongside the network config and the page repository.
        c_2 baseUrlInstance = c_2.a(baseUrl);
        ProviderFactory providerFactory2 = new ProviderFactory(cachedNetworkConfig, cachedPageRepository, baseUrlInstance);
        d_2 cachedRemoteSource = Ig.a_2.b(new e_2(providerFactory2));
        ServiceProvider serviceProvider = new ServiceProvider(this.ioDispatcherProvider, cachedRemoteSource, 1);
        d_2 cachedDispatcherHolder = Ig.a_2.b(new e_2(serviceProvider));
        this.dispatcherHolder = cachedDispatcherHolder;
        // PlacementMappingKt.pool and, below, RoktUtils.hashPool are static factories, so every
        // component instance starts from the same factory objects.
        CoreDependencyFactory coreDependencyFactory2 = PlacementMappingKt.pool;
        d_2 cachedPool = Ig.a_2.b(new e_2(coreDependencyFactory2));
        ServiceFactory serviceFactory = new ServiceFactory(cachedPool, 2);
        this.mainDispatcherProvider = Ig.a_2.b(new e_2(serviceFactory));
        CoreDependencyFactory coreDependencyFactory3 = RoktUtils.hashPool;
        this.signalDispatcher = Ig.a_2.b(new e_2(coreDependencyFactory3));
        // Index 5 falls to the default branch of SdkProvider2, which returns the RoktSdkConfig.
        this.applicationProvider = new SdkProvider2(appModule, 5);
        ViewModelDependencyFactory viewModelDependencyFactory = new ViewModelDependencyFactory(signalDispatcher, applicationProvider, 1);
        d_2 cachedEventSource = Ig.a_2.b(new e_2(viewModelDependencyFactory));
        this.eventSource = cachedEventSource;
        MultiProvider timingsFactory = new MultiProvider(this.ioDispatcherProvider, cachedDispatcherHolder, signalDispatcher, applicationProvider, 2);
        // The timings repository must exist before the layout repository, which takes it as its
        // last input.
        this.timingsRepository = Ig.a_2.b(xf.a_2.o(timingsFactory));
        SwitchProvider switchProvider = new SwitchProvider(this.ioDispatcherProvider, cachedDispatcherHolder, mainDispatcherProvider, cachedEventSource, this.timingsRepository);
        d_2 cachedLayoutRepository = Ig.a_2.b(new e_2(switchProvider));
        this.layoutRepository = cachedLayoutRepository;
        // Index 2 resolves to the AppComponent's main coroutine dispatcher.
        this.lifecycleProvider = new SdkProvider2(appModule, 2);
        MultiProvider diagnosticFactory = new MultiProvider(this.ioDispatcherProvider, cachedDispatcherHolder, mainDispatcherProvider, cachedEventSource, 1);
        this.diagnosticRepository = Ig.a_2.b(xf.a_2.o(diagnosticFactory));
        // Index 3 yields the AppComponent's diagnostic scope.
        SdkProvider2 diagnosticScopeProvider = new SdkProvider2(appModule, 3);
        // Index 4 resolves to the RoktLifeCycleObserver.
        this.sdkConfigProvider = new SdkProvider2(appModule, 4);
        // The application scope is assembled from the main dispatcher, the diagnostic repository,
        // the diagnostic scope and the lifecycle observer, so the diagnostic repository has to be
        // built first.
        MultiProvider scopeFactory = new MultiProvider(this.lifecycleProvider, this.diagnosticRepository, diagnosticScopeProvider, this.sdkConfigProvider, 0);
        this.roktCoroutineApplicationScope = Ig.a_2.b(xf.a_2.o(scopeFactory));
        // The event repository combines the application scope with five earlier providers. The
        // viewed and time-on-site signal repositories below are built on top of it.
        CompositeProvider eventFactory = new CompositeProvider(this.roktCoroutineApplicationScope, this.ioDispatcherProvider, cachedDispatcherHolder, this.diagnosticRepository, mainDispatcherProvider, cachedEventSource);
        this.eventRepository = Ig.a_2.b(xf.a_2.o(eventFactory));
        ServiceProvider serviceProvider2 = new ServiceProvider(this.ioDispatcherProvider, this.eventRepository, 0);
        this.roktSignalViewedRepository = Ig.a_2.b(xf.a_2.o(serviceProvider2));
        SwitchProvider switchProvider2 = new SwitchProvider(this.roktCoroutineApplicationScope, this.ioDispatcherProvider, this.eventRepository, this.sdkConfigProvider, this.applicationProvider);
        this.roktSignalTimeOnSiteRepository = Ig.a_2.b(xf.a_2.o(switchProvider2));
        // The init and font repositories both reuse the dispatcher holder, which sits on the
        // remote source built from the network config, the page repository and the base URL.
        ProviderFactory providerFactory3 = new ProviderFactory(this.ioDispatcherProvider, mainDispatcherProvider, cachedDispatcherHolder, 0);
        this.initRepository = Ig.a_2.b(xf.a_2.o(providerFactory3));
        ServiceFactory serviceFactory2 = new ServiceFactory(cachedDispatcherHolder, 1);
        this.fontRepository = Ig.a_2.b(xf.a_2.o(serviceFactory2));
    }

    @Override
    public final String getBaseUrl() {
        return this.baseUrl;
    }

    @Override
    public final DiagnosticRepository getDiagnosticRepository() {
        // Resolves the provider on each call and then casts. A factory yielding another type would
        // fail here with a ClassCastException.
        return (DiagnosticRepository) this.diagnosticRepository.get();
    }

    @Override
    public final EventRepository getEventRepository() {
        return (EventRepository) this.eventRepository.get();
    }

    @Override
    public final FontRepository getFontRepository() {
        return (FontRepository) this.fontRepository.get();
    }

    @Override
    public final String getHeader() {
        return this.header;
    }

    @Override
    public final InitRepository getInitRepository() {
        return (InitRepository) this.initRepository.get();
    }

    @Override
    public final LayoutRepository getLayoutRepository() {
        return (LayoutRepository) this.layoutRepository.get();
    }

    @Override
    public final CoroutineScope getRoktCoroutineApplicationScope() {
        // Comes from the same provider that the event and time-on-site repositories were built
        // with.
        return (CoroutineScope) this.roktCoroutineApplicationScope.get();
    }

    @Override
    public final RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
        return (RoktSignalTimeOnSiteRepository) this.roktSignalTimeOnSiteRepository.get();
    }

    @Override
    public final RoktSignalViewedRepository getRoktSignalViewedRepository() {
        return (RoktSignalViewedRepository) this.roktSignalViewedRepository.get();
    }

    @Override
    public final TimingsRepository getTimingsRepository() {
        return (TimingsRepository) this.timingsRepository.get();
    }
}
