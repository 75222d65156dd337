/*
 * Defines the event types the SDK delivers to listeners. Events about a placement carry its id;
 * InitComplete carries the result of init instead; the loading-indicator events carry nothing.
 */
package com.raltetia.roktsdk

/** What the SDK reports to its listeners; placement events name the placement. */
sealed class RoktEvent {
    object ShowLoadingIndicator : RoktEvent()
    object HideLoadingIndicator : RoktEvent()
    data class InitComplete(val success: Boolean) : RoktEvent()
    data class PlacementReady(val id: String) : RoktEvent()
    data class PlacementInteractive(val id: String) : RoktEvent()
    data class PlacementCompleted(val id: String) : RoktEvent()
    data class PlacementClosed(val id: String) : RoktEvent()
    /**
     * The id is optional, so a failure can be reported before any placement is known.
     */
    data class PlacementFailure(val id: String? = null) : RoktEvent()
    data class OfferEngagement(val id: String) : RoktEvent()
    data class PositiveEngagement(val id: String) : RoktEvent()
    /**
     * Carries the means of sending attributes back, besides the placement id.
     */
    data class FirstPositiveEngagement(val id: String, val fulfillmentAttributes: FulfillmentAttributes) : RoktEvent()
    data class OpenUrl(val id: String, val url: String) : RoktEvent()
}

interface RoktEventListener {
    fun onEvent(event: RoktEvent)
}

/**
 * A fun interface, so a Kotlin lambda can serve as the attribute sink.
 */
fun interface FulfillmentAttributes {
    fun sendAttributes(attributes: Map<String, String>)
}
