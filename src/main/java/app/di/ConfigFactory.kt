/*
 * Builds one of two services when invoked, chosen by the index fixed at construction: index 0
 * gives an IntegrationManager over a keyed set of integrations, and any other index gives a
 * UserAgentProvider. Each call builds new objects and takes shared pieces such as the logger,
 * class locator, platform info and options from the ServiceLocator, so the lambda works as a
 * deferred factory the locator runs when the service is needed.
 */
package app.di

import adconsent.AdConsentHandler

import android.content.Context

import call.RequestExecutor

import integrationmanager.IntegrationManager

import integrations.AdvertisingIdIntegration
import integrations.AnalyticsIntegration
import integrations.AttributionIntegration
import integrations.CrashReportingIntegration
import integrations.MessagingIntegration
import integrations.MonitoringIntegration
import integrations.NamedAdConsentIntegration
import integrations.PerformanceIntegration
import integrations.RemoteConfigIntegration

import kotlin.jvm.internal.Lambda

import registry.IntegrationRegistry

import store.LocalStore

import useragent.UserAgentProvider

class ConfigFactory(
  val module: ServiceLocator,
  val context: Context,
  val index: Int
) :
  Lambda<Any?>(0), () -> Any? {
  override fun invoke(): Any? {
    val d = module
    val c = context
    val service = when (index) {
      0 -> {
        val logger = d.getLogger()
        val advertisingId = AdvertisingIdIntegration(logger)
        // The advertising-id and named ad-consent integrations are built as locals so the same two
        // objects can go both into the keyed map and into the ad-consent handler list below.
        val firebaseAdvertising = NamedAdConsentIntegration("Firebase Advertising", logger)
        // Each integration is registered under a fixed string key, and all of them share the same
        // logger.
        val integrations = mapOf(
          "hpb62D82I" to PerformanceIntegration(logger, c),
          "fHczTMzX8" to AnalyticsIntegration(logger, c),
          "9dchbL797" to CrashReportingIntegration(logger),
          "diWdt4yLB" to advertisingId,
          "GqhZxB-iiydzEk" to firebaseAdvertising,
          "cE0B0wy4Z" to AttributionIntegration(logger),
          "IEbRp3saT" to MessagingIntegration(logger, c),
          "OxsYgtMfe7aP8u" to RemoteConfigIntegration(logger),
          "Gx9iMF__f" to MonitoringIntegration(logger)
        )
        val adConsentHandlers = listOf<AdConsentHandler>(advertisingId, firebaseAdvertising)
        // The executor gets its own LocalStore built from the logger, and the registry receives
        // the map, the handlers and that executor.
        val executor = RequestExecutor(logger, LocalStore(logger))
        val registry = IntegrationRegistry(integrations, adConsentHandlers, executor, 8)
        IntegrationManager(registry, d.getLogger())
      }
      else -> {
        // Every index other than 0 ends up here, so 1 and any larger or negative value all build a
        // UserAgentProvider.
        val classLocator = d.classLocator.value
        val localStore = LocalStore(classLocator)
        val platformInfo = d.platformInfo.value
        UserAgentProvider(c, localStore, platformInfo, d.options)
      }
    }
    return service;
  }
}
