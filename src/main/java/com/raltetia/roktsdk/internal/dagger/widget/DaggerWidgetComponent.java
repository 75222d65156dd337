/*
 * Builds the object graph for one widget or overlay screen and injects a RoktWidgetViewModel and a
 * WidgetAnimator into WidgetLegacy, OverlayActivity and BottomSheetActivity instances. A Builder
 * collects a WidgetModule and an AppComponent, and build() hands both to WidgetComponentImpl,
 * whose constructor wires every provider once in initialize(). Widget-scoped values come from
 * WidgetModule factories: the state bag, view data, session id, activity and callbacks. App-wide
 * services come from the AppComponent through small adapter providers that ask it again on each
 * request. Because the constructor runs initialize(), a built component can serve inject calls as
 * soon as it exists.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import Ig.d_2;

import android.content.Context;

import com.raltetia.roktsdk.WidgetLegacy;
import com.raltetia.roktsdk.WidgetLegacy_MembersInjector;
import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.dagger.singleton.AppComponent;
import com.raltetia.roktsdk.internal.dagger.singleton.RoktAppConfig;
import com.raltetia.roktsdk.internal.overlay.OverlayActivity;
import com.raltetia.roktsdk.internal.overlay.OverlayActivity_MembersInjector;
import com.raltetia.roktsdk.internal.overlay.bottomsheet.BottomSheetActivity;
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.EventRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider;
import com.raltetia.roktsdk.internal.requestutils.WidgetEventHandler_Factory;
import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.util.NavigationManager_Factory;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.internal.util.ViewErrorHandler_Factory;
import com.raltetia.roktsdk.internal.util.WidgetAnimator;
import com.raltetia.roktsdk.internal.util.WidgetAnimator_Factory;
import com.raltetia.roktsdk.internal.viewmodel.FooterViewModel_Factory;
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel;
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel_Factory;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;

import java.util.Objects;

import x6.a_2;

/**
 * Holds no instances of its own; a component is obtained only through builder().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerWidgetComponent {
  private DaggerWidgetComponent() {
  }

  // Returns a new Builder on each call, so two components never share builder state.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two inputs of a component. Each setter rejects null with a NullPointerException
  // and returns this for chaining. Calling a setter twice keeps the last value.
  public static final class Builder {
    private WidgetModule widgetModule;

    private AppComponent appComponent;

    /**
     * The int argument is ignored; this overload only forwards to the private no-argument
     * constructor.
     */
    public Builder(int i) {
      this();
    }

    private Builder() {
    }

    public Builder widgetModule(WidgetModule widgetModule) {
      Objects.requireNonNull(widgetModule);
      this.widgetModule = widgetModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Objects.requireNonNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Passes each stored field, with its class, to a_2.l and then creates a new
     * WidgetComponentImpl. Each build() call therefore yields a separate graph with its own
     * provider instances.
     */
    public WidgetComponent build() {
      a_2.l(WidgetModule.class, widgetModule);
      a_2.l(AppComponent.class, appComponent);
      return new WidgetComponentImpl(widgetModule, appComponent);
    }
  }

  // Holds the wired provider graph for one widget. The AppComponent reference is kept for the
  // pass-through getters, which expose app-wide services to code that holds only a
  // WidgetComponent.
  public static final class WidgetComponentImpl implements WidgetComponent {
    private final AppComponent appComponent;

    private final WidgetComponentImpl widgetComponentImpl = this;

    /**
     * Provider slots that initialize() fills once. They are typed only as xi.a_2, so each use
     * casts the result of get() to the expected type.
     */
    private xi.a_2 provideWidgetDataProvider;

    private xi.a_2 provideExecuteStateBagProvider;

    private xi.a_2 getApplicationStateBagRepositoryProvider;

    private xi.a_2 provideFooterViewDataProvider;

    private xi.a_2 provideSessionIdProvider;

    private xi.a_2 provideActivityProvider;

    private xi.a_2 getLoggerProvider;

    private xi.a_2 provideExecuteIdProvider;

    private xi.a_2 navigationManagerProvider;

    private xi.a_2 getDiagnosticRequestHandlerProvider;

    private xi.a_2 viewErrorHandlerProvider;

    private xi.a_2 footerViewModelProvider;

    private xi.a_2 getEventRequestHandlerProvider;

    private xi.a_2 widgetEventHandlerProvider;

    private xi.a_2 providePlacementViewCallbackProvider;

    private xi.a_2 provideRoktEventCallbackProvider;

    private xi.a_2 roktWidgetViewModelProvider;

    private xi.a_2 widgetAnimatorProvider;

    /**
     * Forwards to the private constructor; the int argument is ignored.
     */
    public WidgetComponentImpl(WidgetModule widgetModuleParam, AppComponent appComponentParam, int i) {
      this(widgetModuleParam, appComponentParam);
    }

    private WidgetComponentImpl(WidgetModule widgetModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(widgetModuleParam, appComponentParam);

    }

    /**
     * Wires the providers in dependency order. Each factory receives provider objects stored by
     * earlier lines, and those fields are read at the moment of the call. Moving a line above one
     * whose field it reads would pass null into that factory. Most results go through Ig.a_2.a
     * before being stored, but viewErrorHandlerProvider, footerViewModelProvider and
     * widgetEventHandlerProvider are stored as the bare factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WidgetModule widgetModuleParam,
        final AppComponent appComponentParam) {
      this.getApplicationStateBagRepositoryProvider = new GetApplicationStateBagRepositoryProvider(appComponentParam);
      // Forms a chain from the application state repository to the state bag to widget data. The
      // footer data, session id and both callbacks are then derived from the state bag or from
      // widget data.
      this.provideExecuteStateBagProvider = Ig.a_2.a(WidgetModule_ProvideExecuteStateBagFactory.create(widgetModuleParam, getApplicationStateBagRepositoryProvider));
      this.provideWidgetDataProvider = Ig.a_2.a(WidgetModule_ProvideWidgetDataFactory.create(widgetModuleParam, provideExecuteStateBagProvider));
      this.provideFooterViewDataProvider = Ig.a_2.a(WidgetModule_ProvideFooterViewDataFactory.create(widgetModuleParam, provideWidgetDataProvider));
      this.provideActivityProvider = Ig.a_2.a(WidgetModule_ProvideActivityFactory.create(widgetModuleParam));
      this.getLoggerProvider = new GetLoggerProvider(appComponentParam);
      this.provideExecuteIdProvider = Ig.a_2.a(WidgetModule_ProvideExecuteIdFactory.create(widgetModuleParam));
      // The (d_2) cast requires the object returned by Ig.a_2.a to implement d_2; otherwise
      // construction fails with a ClassCastException.
      this.navigationManagerProvider = Ig.a_2.a(NavigationManager_Factory.create(provideActivityProvider, getLoggerProvider, (d_2) provideExecuteIdProvider));
      this.getDiagnosticRequestHandlerProvider = new GetDiagnosticRequestHandlerProvider(appComponentParam);
      this.provideSessionIdProvider = Ig.a_2.a(WidgetModule_ProvideSessionIdFactory.create(widgetModuleParam, provideWidgetDataProvider));
      this.viewErrorHandlerProvider = ViewErrorHandler_Factory.create(getDiagnosticRequestHandlerProvider, (d_2) provideSessionIdProvider);
      // This cast holds only because viewErrorHandlerProvider was assigned straight from
      // ViewErrorHandler_Factory.create. Wrapping that assignment with Ig.a_2.a would make this
      // line throw a ClassCastException.
      this.footerViewModelProvider = FooterViewModel_Factory.create(provideFooterViewDataProvider, navigationManagerProvider, (ViewErrorHandler_Factory) viewErrorHandlerProvider);
      this.getEventRequestHandlerProvider = new GetEventRequestHandlerProvider(appComponentParam);
      // Same rule as the line above: the cast works only while getEventRequestHandlerProvider
      // stays stored unwrapped as a GetEventRequestHandlerProvider.
      this.widgetEventHandlerProvider = WidgetEventHandler_Factory.create(provideSessionIdProvider, (GetEventRequestHandlerProvider) getEventRequestHandlerProvider);
      this.providePlacementViewCallbackProvider = Ig.a_2.a(WidgetModule_ProvidePlacementViewCallbackFactory.create(widgetModuleParam, provideExecuteStateBagProvider));
      this.provideRoktEventCallbackProvider = Ig.a_2.a(WidgetModule_ProvideRoktEventCallbackFactory.create(widgetModuleParam, provideExecuteStateBagProvider));
      // The view model takes nine inputs and reuses the footer, error-handler, event-handler and
      // navigation providers built above, so every one of them must already be assigned.
      this.roktWidgetViewModelProvider = Ig.a_2.a(RoktWidgetViewModel_Factory.create(provideWidgetDataProvider, getApplicationStateBagRepositoryProvider, footerViewModelProvider, viewErrorHandlerProvider, widgetEventHandlerProvider, getDiagnosticRequestHandlerProvider, providePlacementViewCallbackProvider, navigationManagerProvider, (d_2) provideRoktEventCallbackProvider));
      // The animator factory takes no inputs.
      this.widgetAnimatorProvider = Ig.a_2.a(WidgetAnimator_Factory.create());
    }

    /**
     * Each inject overload delegates to a private helper that sets the target's view model and
     * animator.
     */
    @Override
    public void inject(WidgetLegacy target) {
      injectWidgetLegacy(target);
    }

    @Override
    public void inject(OverlayActivity target) {
      injectOverlayActivity(target);
    }

    @Override
    public void inject(BottomSheetActivity target) {
      injectBottomSheetActivity(target);
    }

    /**
     * This getter and the ones below call the matching AppComponent method on every call, pass the
     * result to a_2.m and return it. This component caches none of them.
     */
    @Override
    public ApplicationStateRepository getApplicationStateBagRepository() {
      ApplicationStateRepository applicationStateBagRepository = appComponent.getApplicationStateBagRepository();
      a_2.m(applicationStateBagRepository);
      return applicationStateBagRepository;
    }

    @Override
    public Context context() {
      Context context = appComponent.context();
      a_2.m(context);
      return context;
    }

    @Override
    public Logger getLogger() {
      Logger logger = appComponent.getLogger();
      a_2.m(logger);
      return logger;
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
      SchedulerProvider schedulerProvider = appComponent.getSchedulerProvider();
      a_2.m(schedulerProvider);
      return schedulerProvider;
    }

    @Override
    public PreferenceUtil getPreferenceUtil() {
      PreferenceUtil preferenceUtil = appComponent.getPreferenceUtil();
      a_2.m(preferenceUtil);
      return preferenceUtil;
    }

    @Override
    public RoktAppConfig getRoktAppConfig() {
      RoktAppConfig roktAppConfig = appComponent.getRoktAppConfig();
      a_2.m(roktAppConfig);
      return roktAppConfig;
    }

    @Override
    public RoktAPI roktApi() {
      RoktAPI api = appComponent.roktApi();
      a_2.m(api);
      return api;
    }

    @Override
    public EventRequestHandler getEventRequestHandler() {
      EventRequestHandler eventRequestHandler = appComponent.getEventRequestHandler();
      a_2.m(eventRequestHandler);
      return eventRequestHandler;
    }

    @Override
    public DiagnosticsRequestHandler getDiagnosticRequestHandler() {
      DiagnosticsRequestHandler diagnosticRequestHandler = appComponent.getDiagnosticRequestHandler();
      a_2.m(diagnosticRequestHandler);
      return diagnosticRequestHandler;
    }

    /**
     * Reads one value from each of the two providers and hands it to WidgetLegacy_MembersInjector.
     * The instance is returned with only those two fields set.
     */
    private WidgetLegacy injectWidgetLegacy(WidgetLegacy instance) {
      WidgetLegacy_MembersInjector.injectRoktWidgetViewModel(instance, (RoktWidgetViewModel) roktWidgetViewModelProvider.get());
      WidgetLegacy_MembersInjector.injectWidgetAnimator(instance, (WidgetAnimator) widgetAnimatorProvider.get());
      return instance;
    }

    private OverlayActivity injectOverlayActivity(OverlayActivity instance) {
      OverlayActivity_MembersInjector.injectRoktWidgetViewModel(instance, (RoktWidgetViewModel) roktWidgetViewModelProvider.get());
      OverlayActivity_MembersInjector.injectWidgetAnimator(instance, (WidgetAnimator) widgetAnimatorProvider.get());
      return instance;
    }

    /**
     * Fills a BottomSheetActivity through OverlayActivity_MembersInjector, using the same two
     * values an OverlayActivity receives.
     */
    private BottomSheetActivity injectBottomSheetActivity(BottomSheetActivity instance) {
      OverlayActivity_MembersInjector.injectRoktWidgetViewModel(instance, (RoktWidgetViewModel) roktWidgetViewModelProvider.get());
      OverlayActivity_MembersInjector.injectWidgetAnimator(instance, (WidgetAnimator) widgetAnimatorProvider.get());
      return instance;
    }

    /**
     * Adapts an AppComponent getter to the xi.a_2 provider type so that factories can take it as
     * input. get() asks the AppComponent again each time instead of holding the value. The three
     * classes below have the same shape, for the logger, the diagnostics handler and the event
     * handler.
     */
    public static final class GetApplicationStateBagRepositoryProvider implements xi.a_2 {
      private final AppComponent appComponent;

      public GetApplicationStateBagRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApplicationStateRepository get() {
        ApplicationStateRepository applicationStateBagRepository = appComponent.getApplicationStateBagRepository();
        a_2.m(applicationStateBagRepository);
        return applicationStateBagRepository;
      }
    }

    public static final class GetLoggerProvider implements xi.a_2 {
      private final AppComponent appComponent;

      public GetLoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Logger get() {
        Logger logger = appComponent.getLogger();
        a_2.m(logger);
        return logger;
      }
    }

    public static final class GetDiagnosticRequestHandlerProvider implements xi.a_2 {
      private final AppComponent appComponent;

      public GetDiagnosticRequestHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DiagnosticsRequestHandler get() {
        DiagnosticsRequestHandler diagnosticRequestHandler = appComponent.getDiagnosticRequestHandler();
        a_2.m(diagnosticRequestHandler);
        return diagnosticRequestHandler;
      }
    }

    public static final class GetEventRequestHandlerProvider implements xi.a_2 {
      private final AppComponent appComponent;

      public GetEventRequestHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventRequestHandler get() {
        EventRequestHandler eventRequestHandler = appComponent.getEventRequestHandler();
        a_2.m(eventRequestHandler);
        return eventRequestHandler;
      }
    }
  }
}
