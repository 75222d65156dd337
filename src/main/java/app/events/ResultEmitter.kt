/*
 * Emits the result last stored on the repository, or null if none is stored.
 */
package app.events

import rokt.model.style.PlacementInfo

internal suspend fun kotlinx.coroutines.flow.FlowCollector<PlacementInfo?>.ResultEmitter(
  repository: PlacementRepository,
) {
  emit(repository.cachedResult)
}
