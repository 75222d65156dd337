/*
 * Wires the server-facing repositories for one init around a single API client, so every
 * repository shares the same base address and request headers. The headers come from the app
 * config plus the test-environment value passed in. The IO dispatcher, diagnostic scope and main
 * dispatcher all come from the common provider.
 */
package network

import app.di2.CommonProvider
import com.raltetia.roktsdk.internal.api.RoktAPI
import de.DataProvider
import de.DiagnosticRepository
import de.EventRepository
import de.FontRepository
import de.InitRepository
import de.LayoutRepository
import de.RoktSignalTimeOnSiteRepository
import de.RoktSignalViewedRepository
import de.TimingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import settings.AppConfig

/**
 * The server part of one init. The setting `placements.base.url` replaces the environment's base
 * address.
 */
class NetworkModule(common: CommonProvider, config: AppConfig, baseUrl: String, override val header: String) : DataProvider {
    /**
     * When the system property is set, it overrides the constructor's base address, and the client
     * below reads this field, not the parameter.
     */
    override val baseUrl: String = System.getProperty("placements.base.url") ?: baseUrl
    private val api = RoktAPI(
        this.baseUrl,
        mapOf(
            "X-Tag-Id" to config.roktTagId,
            "X-App-Version" to config.appVersion,
            "X-Package-Name" to config.packageName,
            "X-Sdk-Framework" to config.frameworkType,
            "X-Test-Environment" to header,
        ),
    )
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings in this scope.
     */
    override val roktCoroutineApplicationScope = CoroutineScope(SupervisorJob() + common.coroutineMainDispatcher)
    override val diagnosticRepository = DiagnosticRepository(api, common.diagnosticScope)
    override val eventRepository = EventRepository(api, common.diagnosticScope)
    override val fontRepository = FontRepository(api)
    override val initRepository = InitRepository(api, common.coroutineIODispatcher)
    override val layoutRepository = LayoutRepository(api, common.coroutineIODispatcher)
    override val roktSignalTimeOnSiteRepository = RoktSignalTimeOnSiteRepository()
    override val roktSignalViewedRepository = RoktSignalViewedRepository()
    override val timingsRepository = TimingsRepository(api)
}
