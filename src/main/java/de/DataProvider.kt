/*
 * Gives access to the SDK server's base URL and header text, the repositories that call that
 * server, and the coroutine scope they run in.
 */
package de

import kotlinx.coroutines.CoroutineScope

/** The SDK's server and the repositories that talk to it. */
interface DataProvider {
    val baseUrl: String
    val header: String
    val diagnosticRepository: DiagnosticRepository
    val eventRepository: EventRepository
    val fontRepository: FontRepository
    val initRepository: InitRepository
    val layoutRepository: LayoutRepository
    val roktCoroutineApplicationScope: CoroutineScope
    val roktSignalTimeOnSiteRepository: RoktSignalTimeOnSiteRepository
    val roktSignalViewedRepository: RoktSignalViewedRepository
    val timingsRepository: TimingsRepository
}
