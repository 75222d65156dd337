/*
 * Holds mutable start-up and placement timing marks plus identifiers. TimingsReporter reads them,
 * together with the data source and config stored here, to build and send its payload.
 */
package app.events

import app.core.TimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import placement.PlacementDataSource
import config.SdkConfig
import de.TimingsRepository

class TimingData(
    val ioDispatcher: CoroutineDispatcher,
    val datasource: PlacementDataSource,
    val timeProvider: TimeProvider,
    val roktSdkConfig: SdkConfig,
) : TimingsRepository {
    var initStartTime = 0L
    var initEndTime = 0L
    /**
     * TimingsReporter leaves a nullable mark out of the report while it is null; the
     * zero-initialised marks are always reported.
     */
    var pageInitTime: Long? = null
    var selectionStartTime = 0L
    var selectionEndTime = 0L
    var experiencesRequestStartTime = 0L
    var experiencesRequestEndTime = 0L
    var placementInteractiveTime: Long? = null
    var pageIdentifier: String? = null
    var placementIdentifier: String? = null
    var sdkVersion: String? = null
    var accountId: String? = null
    var viewId: String? = null
}
