/*
 * Holds the dependencies that the placements flow reads, plus the last result, which that flow
 * writes and the result emitter emits again.
 */
package app.events

import app.datasource.PlacementDataSource
import de.LayoutRepository
import de.TimingsRepository
import app.layout2.PlacementMapper
import kotlinx.coroutines.CoroutineDispatcher
import rokt.model.style.PlacementInfo

internal class PlacementRepository(
  val ioDispatcher: CoroutineDispatcher,
  val datasource: PlacementDataSource,
  val domainMapper: PlacementMapper,
  val sessionStore: SessionTimer,
  val timingsRepository: TimingsRepository,
) : LayoutRepository {

  /**
   * Null until a fetch produces a result, and set back to null when a fetch yields nothing.
   */
  internal var cachedResult: PlacementInfo? = null
}
