/*
 * Collects each PlacementInfo emitted for one execute call and hands it on to
 * RoktInternalImplementation. Every value first has its event timestamps captured and the
 * execute's end timestamp updated, and then the start and end stamps are read back from the
 * execute's state bag. A PlacementBatchResponse is wrapped with those stamps and the fonts into a
 * Success payload and rendered through one of two legacy execute paths. A PlacementBatchRequest
 * hides loading indicators, records events and passes its items to plugin handling. Any exception
 * on the way reaches the callback as a Failure with no views.
 */
package com.raltetia.roktsdk

import android.graphics.Typeface
import com.raltetia.roktsdk.Rokt.RoktCallback
import com.raltetia.roktsdk.Rokt.RoktEventCallback
import config.PartnerAppConfigMode
import events.recordEvent
import font.FontFamilyStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import placement.ExecutePayload
import rokt.model.style.PlacementBatchRequest
import rokt.model.style.PlacementBatchResponse
import rokt.model.style.PlacementInfo
import result.Failure
import result.Success
import java.lang.ref.WeakReference

/**
    The Execute Event Collector is the internal call for handling the response of an execute call
 */
@Suppress("TooGenericExceptionCaught")
internal class ExecuteEventCollector(
    private val implementation: RoktInternalImplementation,
    private val executeId: String,
    private val scope: CoroutineScope,
    private val fontTypefaces: Map<String, WeakReference<Typeface>>?,
    private val placeholders: Map<String, WeakReference<Widget>>,
    private val eventCallback: RoktEventCallback?,
    private val viewName: String,
    private val attributes: Map<String, String>,
    private val callback: RoktCallback,
    private val callbackReference: WeakReference<RoktCallback>?,
    private val timeStampedViewName: String,
    private val partnerAppConfigMode: PartnerAppConfigMode
) : FlowCollector<PlacementInfo> {
    /**
     * The emit function responsible for handling the placementInfo emitted value
     *
     * @param value of PlacementInfo
     */
    override suspend fun emit(value: PlacementInfo) {
        // This call sits outside the try, so an exception here propagates to the flow instead of
        // reaching the callback as a Failure.
        implementation.captureEventTimeStamps(value)
        try {
            // The end timestamp is updated before the state bag is read below, so
            // eventEndTimeStamp reflects this emission; both stamps are null when no state bag
            // exists for executeId.
            implementation.updateEventEndTimestamp(executeId)
            val eventStartTimeStamp = implementation.applicationStateRepository.getExecuteStateBag(
                executeId
            )?.eventStartTimestamp
            val eventEndTimeStamp =
                implementation.applicationStateRepository.getExecuteStateBag(executeId)?.eventEndTimeStamp
            if (value is PlacementBatchResponse) {
                // Timings are sent in a separate coroutine so emit does not wait for them; the
                // request branch does not send timings at all.
                scope.launch {
                    implementation.sendTimings()
                }
                val payload = ExecutePayload(
                    placementInteractive = value,
                    eventStartTimeStamp = eventStartTimeStamp,
                    eventEndTimeStamp = eventEndTimeStamp,
                    fontsMappedToFamily = fontTypefaces
                )
                // Placeholder widgets are transformed into the legacy view form once and shared by
                // whichever execute path runs below.
                val legacyView =
                    implementation.transformWidgets(placeholders = placeholders)
                // Use the 2-step flow when an event callback is supplied
                if (eventCallback != null) {
                    implementation.legacyExecute2Step(
                        viewName = viewName,
                        attributes = attributes,
                        callback = callback,
                        eventCallback = eventCallback,
                        legacyViews = legacyView,
                        result = Success(payload)
                    )
                } else {
                    implementation.legacyExecute(
                        viewName = viewName,
                        attributes = attributes,
                        callback = callback,
                        legacyViews = legacyView,
                        result = Success(payload)
                    )
                }
            } else {
                // A value that is neither a batch response nor a batch request falls through with
                // only its timestamps recorded.
                if (value is PlacementBatchRequest) {
                    // The weakly held callback, if it has not been collected, and every event
                    // listener registered under viewName are each told to hide the loading
                    // indicator.
                    callbackReference?.get()?.onShouldHideLoadingIndicator()
                    implementation.applicationStateRepository.getAllEventListener(viewName)
                        .forEach {
                            it.onEvent(RoktEvent.HideLoadingIndicator)
                        }

                    // Three events are recorded with codes 3, 4 and 5 for the same placement and
                    // context; the first two carry the start timestamp and the last carries the
                    // end timestamp.
                    recordEvent(
                        implementation.roktEventRepository,
                        3,
                        value.placementId,
                        value.context.placementId(),
                        value.context.layoutName(),
                        eventStartTimeStamp
                    )
                    recordEvent(
                        implementation.roktEventRepository,
                        4,
                        value.placementId,
                        value.context.placementId(),
                        value.context.layoutName(),
                        eventStartTimeStamp
                    )
                    recordEvent(
                        implementation.roktEventRepository,
                        5,
                        value.placementId,
                        value.context.placementId(),
                        value.context.layoutName(),
                        eventEndTimeStamp
                    )
                    val partnerData = PartnerDataInfo(
                        executeId = executeId,
                        viewName = viewName,
                        attributes = attributes,
                        timeStampedViewName = timeStampedViewName,
                        partnerAppConfigMode = partnerAppConfigMode
                    )

                    // When fonts were supplied they become the font store's fallback fonts; the
                    // cast throws if the store is another type, and the catch turns that into a
                    // Failure result.
                    fontTypefaces?.let {
                        (implementation.appProvider.fontFamilyStore as FontFamilyStoreImpl).fallbackFonts = it
                    }

                    implementation.handlePlugins(
                        viewName = viewName,
                        placementItems = value.items,
                        placementId = value.placementId,
                        executeId = executeId,
                        partnerDataInfo = partnerData,
                        placeholders = placeholders,
                        callbackReference = callbackReference
                    )
                }
            }
        } catch (e: Exception) {
            // On failure, timings are still sent, and the single-step legacy execute is used even
            // when an event callback exists, with no views and the exception wrapped in Failure.
            scope.launch {
                implementation.sendTimings()
            }
            implementation.legacyExecute(
                viewName = viewName,
                attributes = attributes,
                callback = callback,
                legacyViews = null,
                result = Failure(e)
            )
        }
    }
}
