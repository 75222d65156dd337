/*
 * Handles a saved placement response. A batch request restores the view model's layout, plugin, UI
 * model, viewable groups and breakpoint, then either requests the next offers or emits the view
 * state. Any other response unloads with no offers and sends a placement failure to every
 * listener.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent
import rokt.model.style.PlacementBatchRequest
import rokt.model.style.PlacementInfo
import app.http2.CommonUtils
import app.viewmodel.NavigateToNextOffers

internal class GetSavedPlacementCallback(private val viewModel: RoktViewModel) :
    (PlacementInfo) -> Unit {
    override fun invoke(layout: PlacementInfo) {
        when (layout) {
            is PlacementBatchRequest -> {
                viewModel.layoutModel = layout

                // Throws if no item carries the stored plugin id.
                viewModel.plugin =
                    viewModel.layoutModel.items.first { it.id == viewModel.pluginId }
                viewModel.uiModel =
                    CommonUtils.mapComponent(
                        viewModel.plugin.outerLayoutSchema.layout,
                        viewModel.isDarkModeEnabled.get()
                    )
                // If there is no first node or it has no groups, the previous viewable items stay.
                CommonUtils.findFirstNode(viewModel.uiModel)?.groups?.let {
                    viewModel.viewableItems = it
                }

                viewModel.breakpoint =
                    CommonUtils.mapScreenTypes(viewModel.plugin.outerLayoutSchema.layout.breakpoints())

                // Example: with three slots, a current offer of 3 is past the end, so the next
                // offers are requested instead of emitting a view.
                if (viewModel.currentOffer >= viewModel.plugin.slots.size) {
                    viewModel.setEvent(
                        NavigateToNextOffers(
                            null,
                            viewModel.currentOffer
                        )
                    )
                } else {
                    viewModel.emitCurrentViewState()
                }
            }
            else -> {
                viewModel.eventsCallback?.onUnload(Rokt.UnloadReasons.NO_OFFERS)
                viewModel.roktEventListeners.forEach {
                    it.onEvent(
                        RoktEvent.PlacementFailure()
                    )
                }
            }
        }
    }
}
