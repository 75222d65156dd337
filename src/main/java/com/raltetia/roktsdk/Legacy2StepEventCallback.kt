/*
 * Adapts a legacy event callback to the newer callback by forwarding only FirstPositiveEngagement
 * events; every other legacy event type is ignored.
 */
package com.raltetia.roktsdk

import com.raltetia.roktsdk.Rokt.RoktEventCallback
import com.raltetia.roktsdk.Rokt.RoktEventHandler
import com.raltetia.roktsdk.Rokt.RoktEventType
import com.raltetia.roktsdk.RoktLegacy.RoktLegacyEventCallback
import com.raltetia.roktsdk.RoktLegacy.RoktLegacyEventHandler
import com.raltetia.roktsdk.RoktLegacy.RoktLegacyEventType

/**
 * Legacy event callback that forwards the first positive engagement to a Rokt.RoktEventCallback
 *
 * @property roktEventCallback instance of RoktEventCallback
 */
class Legacy2StepEventCallback(
    private val roktEventCallback: RoktEventCallback
) : RoktLegacyEventCallback {
    override fun onEvent(
        eventType: RoktLegacyEventType,
        roktEventHandler: RoktLegacyEventHandler
    ) {
        if (eventType == RoktLegacyEventType.FirstPositiveEngagement) {
            // The new handler passes any attributes set on it straight to the legacy handler, so
            // fulfillment attributes reach the legacy flow.
            roktEventCallback.onEvent(
                RoktEventType.FirstPositiveEngagement,
                RoktEventHandler { attributes ->
                    roktEventHandler.setFulfillmentAttributes(attributes)
                }
            )
        }
    }
}
