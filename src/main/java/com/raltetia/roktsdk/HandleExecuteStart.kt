/*
 * Marks when the experiences request started. It then asks the weakly held callback, if still
 * alive, and each listener for the view to show a loading indicator.
 */
package com.raltetia.roktsdk

import java.lang.ref.WeakReference

internal suspend fun RoktInternalImplementation.handleExecuteStart(
    callbackReference: WeakReference<Rokt.RoktCallback>?,
    viewName: String,
) {
    timingsRepository.experiencesRequestStartTime = System.currentTimeMillis()
    callbackReference?.get()?.onShouldShowLoadingIndicator()
    applicationStateRepository.getAllEventListener(viewName)
        .forEach {
            it.onEvent(RoktEvent.ShowLoadingIndicator)
        }
}
