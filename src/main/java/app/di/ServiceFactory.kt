/*
 * Builds one service of the consent and settings stack per index when invoked, getting each
 * dependency from the ServiceLocator. Repositories for settings, translations, vendor lists and
 * consents sit on loaders that combine the REST client, endpoint resolver, settings store, cache
 * storage and API config. Services such as the consents service, the TCF service and the settings
 * facade then combine those repositories with the events manager, device storage and logger. Each
 * call builds new objects, except the HTTP client, which is kept in a process-wide provider. Any
 * index without its own branch builds the ConsentRepository.
 */
package app.di

import analytics.AnalyticsService
import android.content.Context
import cache.CacheStorage
import cachedloader.CachedLoader
import call.RequestExecutor
import com.usercentrics.sdk.UsercentricsDomains
import common.ServiceBundle
import consent.ConsentRepository
import consentapi.FetchConsentsApi
import consentapi.SaveConsentsApi
import consentservice.ConsentsServiceImpl
import dispatch.DispatcherProvider
import endpoint.EndpointResolver
import endpoint.SessionApi
import events.EventsManager
import facade.SettingsFacade
import app.data.ObjectHolder
import http.HttpClient
import keyvalue.KeyValueStore
import kotlin.jvm.internal.Lambda
import lifecycle.LifecycleCallback
import lifecycle.LifecycleListener
import loader.RemoteLoader
import loader.VersionedLoader
import logging.DefaultLogger
import logsink.LogSink
import consent3.ConsentManager
import migration.StorageMigrator
import platform.PlatformInfo
import reporting.EventsReporter
import app.core3.CacheStore
import request.ExtraHolder
import request.SettingsRequest
import request.TranslationsRequest
import request.VendorListRequest
import rest.RestClient
import scope.ServiceScope
import session.SessionTracker
import settings.SettingsRepository
import source.DataSourceHolder
import storage.PreferencesStorage
import store.LocalStore
import subscriber.EventSubscriber
import tcfdata.TcfDataProvider
import tcfservice.TcfService
import tcfstorage.TcfStorage
import translations.TranslationsRepository
import translationservice.TranslationsService
import vendorlist.VendorListService

class ServiceFactory(val module: ServiceLocator, val index: Int) :
  Lambda<Any?>(0), () -> Any? {
  override fun invoke(): Any? {
    return when (index) {
      0 -> {
        // The settings request joins the REST client with the endpoint resolver; the loader adds
        // the settings store, logger, cache storage and API config, and the repository then pairs
        // it with device storage.
        val rest = module.getRestClient();
        val config = module.domainResolver.value;
        SettingsRepository(
          RemoteLoader(
            SettingsRequest(rest, config),
            (module.getSettingsStore()),
            (module.getLogger()),
            (module.cacheStorage.value),
            (module.apiConfig.value)
          ), module.deviceStorage.value, module.getLogger()
        )
      }

      1 -> {

        val config = module.domainResolver.value;
        val rest = module.getRestClient();
        // The user-agent string is read once, when the service is built, and passed on as a value,
        // so this executor keeps that string for as long as it lives.
        val in_token = module.userAgentProvider.value.provide().userAgent;
        AnalyticsService(
          RequestExecutor(rest, config, in_token),
          (module.getConsentRepository()),
          (module.getCmpRepository()),
          (module.getLogger())
        )
      }

      2 -> {
        val rest = module.getRestClient();
        val config_ = module.domainResolver.value;
        val in_token = module.userAgentProvider.value.provide().userAgent;
        SessionApi(rest, config_, in_token)
      }

      3 -> {
        // The session tracker reads from the locator's session API and device storage and is in
        // turn handed to the lifecycle callback branch below.
        val dispatcher = module.getCmpRepository()
        val storage = module.deviceStorage.value
        val sessionApi = module.sessionApi.value
        SessionTracker(dispatcher, storage, sessionApi)
      }

      4 -> {
        val tracker = module.sessionTracker.value
        LifecycleCallback(tracker, module.serviceScope.value)
      }

      5 -> {
        StorageMigrator(module.deviceStorage.value, module.getLogger())
      }

      6 -> {

        val rest = module.getRestClient();

        val config = module.domainResolver.value;
        val settingsStore = module.getSettingsStore()
        val scope = module.serviceScope.value
        // Saving and fetching use separate API objects, and each calls getRestClient on its own;
        // only the save side takes the service scope, and only the fetch side takes the user agent
        // provider.
        val saveApi = SaveConsentsApi(rest, config, settingsStore, scope)

        val rest1 = module.getRestClient();
        val config_1 = module.domainResolver.value;
        val settingsStore1 = module.getSettingsStore()
        val userAgentProvider = module.userAgentProvider.value
        val fetchApi: FetchConsentsApi = FetchConsentsApi(rest1, config_1, settingsStore1, userAgentProvider)

        val dispatcher = module.getCmpRepository()
        val logger = module.getLogger()
        val storage = module.deviceStorage.value
        val consent_repo_new = module.getConsentRepository()
        val eventsapi = module.eventsManager.value
        ConsentsServiceImpl(
          dispatcher,
          logger,
          saveApi, fetchApi, storage, consent_repo_new, eventsapi
        )
      }

      7 -> {

        val rest = module.getRestClient();
        val local = LocalStore(rest);
        val object_: ObjectHolder = ObjectHolder(local, module.getSettingsStore());
        val dispatcher = module.getCmpRepository()
        val tcfState = module.tcfState.value
        val eventsapi = module.eventsManager.value
        TcfService(
          dispatcher, tcfState, object_,
          eventsapi
        )
      }

      8 -> {
        val provider = module.contextProvider.value
        // Opens a private shared-preferences file with a fixed name; the context is asserted
        // non-null, so a provider without a context throws NullPointerException here.
        PreferencesStorage(
          provider.context!!.getSharedPreferences(
            "usercentrics",
            Context.MODE_PRIVATE
          )
        )
      }

      9 -> {
        val linkGenerator = module.consentsService.value
        val eventsapi = module.eventsManager.value
        val consent_repo_new = module.getConsentRepository()
        val config = module.deviceStorage.value
        val trackingService = module.trackingService.value
        val settingsRepository = module.settingsRepository.value
        val logger = module.getLogger()
        SettingsFacade(
          linkGenerator,
          eventsapi,
          consent_repo_new,
          config,
          trackingService,
          settingsRepository,
          logger
        )
      }

      10 -> {
        // This opens the package's default preferences file instead, for example
        // com.example.app_preferences for package com.example.app.
        val context = module.contextProvider.value.context!!
        PreferencesStorage(
          context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
          )
        )
      }

      11 -> {

        val jobDispatcher = module.backgroundDispatcher.value
        DispatcherProvider(
          jobDispatcher,
          (module.mainDispatcher.value)
        )
      }

      12 -> {

        CacheStorage(module.fileStore.value, module.getCmpRepository())
      }

      13 -> {
        // One HTTP client is shared through the process-wide provider
        val timeoutMillis: Long = module.timeoutMillis.value;
        val cmpRepository = module.getCmpRepository()
        // The provider and its client are each created only when absent, so the first call sets
        // the timeout and repository, and later calls return that same client even if
        // timeoutMillis differs.
        var provider = NetworkProvider.instance
        if (provider == null) {
          provider = NetworkProvider()
          NetworkProvider.instance = provider
        }
        var httpClient = provider.httpClient
        if (httpClient == null) {
          httpClient = HttpClient(timeoutMillis, cmpRepository)
          provider.httpClient = httpClient
        }
        httpClient
      }

      14 -> {

        // The REST client wraps the shared HTTP client together with the user agent provider and
        // the CMP repository.
        RestClient(
          module.httpClient.value, module.userAgentProvider.value, module.getCmpRepository()
        )
      }

      15 -> {
        val logger = module.getLogger()
        // The bundle, cache store and extra holder are built fresh for each manager from the
        // logger and device storage, and the bundle also takes the storage migrator.
        val bundle = ServiceBundle(logger, module.deviceStorage.value, module.storageMigrator.value)
        val cacheStore = CacheStore(module.getLogger(), module.deviceStorage.value)
        val extraHolder = ExtraHolder(module.getLogger(), module.deviceStorage.value)
        ConsentManager(
          module.getSettingsFacade(),
          module.deviceStorage.value,
          module.eventsManager.value,
          module.tcfDataProvider.value,
          module.trackingService.value,
          bundle,
          cacheStore,
          extraHolder,
          module.serviceScope.value,
          module.settingsRepository.value,
          module.getLogger()
        )
      }

      16 -> { TranslationsService(module.translationsRepository.value) }

      17 -> {

        val rest = module.getRestClient();
        val config = module.domainResolver.value;
        val request = TranslationsRequest(rest, config)
        val settingsStore = module.getSettingsStore()
        val logger = module.getLogger()
        val fb = module.cacheStorage.value
        val apiConfig = module.apiConfig.value
        // Translations use the same loader shape as the vendor list branch: a request, settings
        // store, logger, cache storage and API config.
        val c: CachedLoader =
          CachedLoader(request, settingsStore, logger, fb, apiConfig)
        TranslationsRepository(c, module.deviceStorage.value, module.getLogger())
      }

      18 -> {

        LifecycleListener(
          module.lifecycleCallback.value
        )
      }

      19 -> {

        KeyValueStore(
          module.preferencesStorage.value
        )
      }

      20 -> {

        TcfStorage(
          module.keyValueStore.value,
          module.getSettingsStore()
        )
      }

      21 -> {
        TcfDataProvider(module.tcfStorage.value)
      }

      22 -> {
        // Each call creates a new DefaultLogger with its own LogSink, and the log level comes from
        // the options.
        DefaultLogger(
          module.options.loggerLevel,
          LogSink(10)
        )
      }

      23 -> {
        // When the options give no domains, a UsercentricsDomains of five empty strings is passed,
        // so the resolver never receives null.
        val domains = module.options.domains ?: UsercentricsDomains("", "", "", "", "")
        EndpointResolver(module.networkMode, domains)
      }

      24 -> {

        PlatformInfo(
          module.classLocator.value, module.preferencesStorage.value
        )
      }

      25 -> {
        val request = VendorListRequest(module.getLogger(), module.domainResolver.value, module.getRestClient())
        val loader = CachedLoader(
          request,
          module.getSettingsStore(),
          module.getLogger(),
          module.cacheStorage.value,
          module.apiConfig.value
        )
        VendorListService(loader, module.tcfDataProvider.value)
      }

      26 -> {
        val fp = module.eventBus.value;
        // The event bus value is read twice, once for the subscriber and once for the bundle, and
        // the reporter also takes the analytics config and the consent state cache.
        val subscriber = EventSubscriber(fp);
        val bundle =
          ServiceBundle(module.getLogger(), subscriber, module.eventBus.value);
        val consentRepository = module.getConsentRepository()
        val tb = module.analyticsConfig.value
        val op = module.consentStateCache.value
        EventsReporter(consentRepository, tb, bundle, op)
      }

      27 -> {
        // Pairs the locator's events reporter with the event bus.
        EventsManager(module.eventsReporter.value, module.eventBus.value)
      }

      28 -> {
        // This branch returns straight from invoke with a scope that holds a reference to the
        // whole locator.
        return ServiceScope(module);
      }

      else -> {
        val rest = module.getRestClient()
        val config = module.domainResolver.value
        val holder = DataSourceHolder(rest, config)
        // Consent data comes from two loaders: a versioned loader over a data source holder and a
        // remote loader over a bundle of logger, endpoint resolver and REST client, both sharing
        // the settings store, cache storage and API config.
        val versionedLoader = VersionedLoader(
          holder,
          module.getSettingsStore(),
          module.getLogger(),
          module.cacheStorage.value,
          module.apiConfig.value
        )
        val bundle = ServiceBundle(module.getLogger(), module.domainResolver.value, module.getRestClient())
        val remoteLoader = RemoteLoader(
          bundle,
          module.getSettingsStore(),
          module.getLogger(),
          module.cacheStorage.value,
          module.apiConfig.value
        )
        ConsentRepository(versionedLoader, remoteLoader, module.consentStateCache.value)
      }
    }
  }
}
