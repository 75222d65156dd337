/*
 * Adapts legacy callbacks for one view name to the newer API. Load, unload and loading-indicator
 * calls go to the wrapped callback. Placement and engagement calls become RoktEvent values sent to
 * every listener returned for that view. The listener list is fetched again on every callback
 * rather than held by the adapter.
 */
package com.raltetia.roktsdk

internal class LegacyCallbackAdapter(
    private val callback: Rokt.RoktCallback,
    private val implementation: RoktInternalImplementation,
    private val viewName: String,
) : RoktLegacy.RoktLegacyCallback {
    /**
     * Each listener gets its own FulfillmentAttributes wrapper, but all of them forward to the
     * same legacy handler. So any listener calling sendAttributes passes its map straight to
     * setFulfillmentAttributes.
     */
    override fun onFirstPositiveEngagement(
        id: String,
        roktEventHandler: RoktLegacy.RoktLegacyEventHandler,
    ) {
        implementation.applicationStateRepository.getAllEventListener(viewName)
            .forEach {
                it.onEvent(
                    RoktEvent.FirstPositiveEngagement(
                        id = id,
                        fulfillmentAttributes = object : FulfillmentAttributes {
                            override fun sendAttributes(attributes: Map<String, String>) {
                                roktEventHandler.setFulfillmentAttributes(attributes)
                            }
                        },
                    ),
                )
            }
    }

    /**
     * Load reaches only the callback; listeners receive no event for it.
     */
    override fun onLoad() {
        callback.onLoad()
    }

    /**
     * Each placement-state callback maps one-to-one to the RoktEvent of the same name, carrying
     * the same id.
     */
    override fun onOfferEngagement(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName)
            .forEach {
                it.onEvent(
                    RoktEvent.OfferEngagement(
                        id = id,
                    ),
                )
            }
    }

    override fun onPlacementClosed(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName)
            .forEach {
                it.onEvent(
                    RoktEvent.PlacementClosed(
                        id = id,
                    ),
                )
            }
    }

    override fun onPlacementCompleted(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName)
            .forEach {
                it.onEvent(
                    RoktEvent.PlacementCompleted(
                        id = id,
                    ),
                )
            }
    }

    /**
     * The legacy failure gives only a message, so that message is passed on as the id and may
     * be null.
     */
    override fun onPlacementFailure(message: String?) {
        implementation.applicationStateRepository
            .getAllEventListener(viewName)
            .forEach {
                it.onEvent(RoktEvent.PlacementFailure(id = message))
            }
    }

    override fun onPlacementInteractive(id: String) {
        implementation.applicationStateRepository
            .getAllEventListener(viewName)
            .forEach {
                it.onEvent(RoktEvent.PlacementInteractive(id = id))
            }
    }

    override fun onPlacementReady(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName)
            .forEach {
                it.onEvent(
                    RoktEvent.PlacementReady(
                        id = id,
                    ),
                )
            }
    }

    override fun onPositiveEngagement(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName)
            .forEach {
                it.onEvent(
                    RoktEvent.PositiveEngagement(
                        id = id,
                    ),
                )
            }
    }

    /**
     * The callback is told first, and then each listener receives HideLoadingIndicator.
     */
    override fun onShouldHideLoadingIndicator() {
        callback.onShouldHideLoadingIndicator()
        implementation.applicationStateRepository.getAllEventListener(viewName)
            .forEach {
                it.onEvent(RoktEvent.HideLoadingIndicator)
            }
    }

    /**
     * Mirrors hide: the callback first, then ShowLoadingIndicator to each listener, the same event
     * handleExecuteStart sends.
     */
    override fun onShouldShowLoadingIndicator() {
        callback.onShouldShowLoadingIndicator()
        implementation.applicationStateRepository.getAllEventListener(viewName)
            .forEach {
                it.onEvent(RoktEvent.ShowLoadingIndicator)
            }
    }

    /**
     * Maps by constant name, so Rokt.UnloadReasons must declare every legacy name. valueOf throws
     * IllegalArgumentException for any name it lacks, and listeners get no unload event.
     */
    override fun onUnload(reason: RoktLegacy.UnloadReasons) {
        callback.onUnload(Rokt.UnloadReasons.valueOf(reason.name))
    }
}
