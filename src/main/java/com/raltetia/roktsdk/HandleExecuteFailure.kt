/*
 * Finishes a failed execute. It stamps the event times and sends timings in the background. It
 * then reports the failure through the legacy path, notifies the view's listeners and clears this
 * execution's lifecycle entry.
 */
package com.raltetia.roktsdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import result.Failure

@Suppress("LongParameterList")
internal suspend fun RoktInternalImplementation.handleExecuteFailure(
    scope: CoroutineScope,
    viewName: String,
    attributes: Map<String, String>,
    callback: Rokt.RoktCallback,
    timeStampedViewName: String,
    throwable: Throwable,
) {
    captureEventTimeStamps(null)
    // Launched so the remaining cleanup does not wait for the timings to be sent.
    scope.launch { sendTimings() }
    legacyExecute(
        viewName,
        attributes,
        callback,
        null,
        Failure(throwable),
    )
    applicationStateRepository.getAllEventListener(viewName)
        .forEach {
            it.onEvent(RoktEvent.PlacementFailure())
        }
    applicationStateRepository.clearExecuteLifecycle(timeStampedViewName)
}
