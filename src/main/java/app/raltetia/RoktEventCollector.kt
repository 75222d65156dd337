/*
 * Turns each SDK event into a flat string-keyed map and hands it to every listener of the plugin.
 * emit picks a name per event type, records the placement id for placement events and extra fields
 * for InitComplete and OpenUrl, then adds the view name when one was given.
 */
package app.raltetia

import com.raltetia.roktsdk.RoktEvent
import kotlinx.coroutines.flow.FlowCollector

public class RoktEventCollector(
    internal val viewName: String?,
    internal val plugin: RoktPlugin
) : FlowCollector<RoktEvent> {
    override suspend fun emit(event: RoktEvent) {
        val payload = mutableMapOf<String, Any>()
        var placementId: String? = null
        // As an expression with no else branch, this when must cover every event type, so a new
        // subtype will not compile until it is named here.
        val eventName = when (event) {
            is RoktEvent.HideLoadingIndicator -> "HideLoadingIndicator"
            // ShowLoadingIndicator is matched by equality, as a single object, not by type check.
            RoktEvent.ShowLoadingIndicator -> "ShowLoadingIndicator"
            is RoktEvent.FirstPositiveEngagement -> {
                placementId = event.id
                "FirstPositiveEngagement"
            }
            is RoktEvent.InitComplete -> {
                // The success flag goes out as the string "true" or "false", not as a Boolean.
                payload["status"] = event.success.toString()
                "InitComplete"
            }
            is RoktEvent.OfferEngagement -> {
                placementId = event.id
                "OfferEngagement"
            }
            is RoktEvent.PlacementClosed -> {
                placementId = event.id
                "PlacementClosed"
            }
            is RoktEvent.PlacementCompleted -> {
                placementId = event.id
                "PlacementCompleted"
            }
            is RoktEvent.PlacementFailure -> {
                placementId = event.id
                "PlacementFailure"
            }
            is RoktEvent.PlacementInteractive -> {
                placementId = event.id
                "PlacementInteractive"
            }
            is RoktEvent.PlacementReady -> {
                placementId = event.id
                "PlacementReady"
            }
            is RoktEvent.PositiveEngagement -> {
                placementId = event.id
                "PositiveEngagement"
            }
            is RoktEvent.OpenUrl -> {
                placementId = event.id
                payload["url"] = event.url
                "OpenUrl"
            }
        }
        // Optional keys are left out rather than set to null; an OpenUrl with view name "home"
        // yields url, viewName, placementId and event "OpenUrl".
        viewName?.let { payload["viewName"] = it }
        placementId?.let { payload["placementId"] = it }
        payload["event"] = eventName
        // Every listener receives the same map instance, in iteration order.
        plugin.listeners.forEach { listener ->
            listener.success(payload)
        }
    }
}
