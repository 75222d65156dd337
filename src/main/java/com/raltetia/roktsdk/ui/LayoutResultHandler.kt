/*
 * Processes the placement response. For a batch request it hides the loading indicator, stores the
 * layout and walks each plugin. Overlay and bottom sheet layouts are opened through effects. Any
 * other layout is shown only when its target selector matches the current location; otherwise the
 * placement unloads with a failure. Any other response type is passed to the view model's failure
 * handler as no offers.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent
import rokt.model.style.PlacementBatchRequest
import rokt.model.style.PlacementInfo
import app.http2.CommonUtils
import app.ui.model.BottomSheetUiModel
import app.ui.model.OverlayUiModel

internal class LayoutResultHandler(private val viewModel: RoktViewModel, private val currentLocation: String) :
    (PlacementInfo) -> Unit {

    override fun invoke(layout: PlacementInfo) {
        when (layout) {
            is PlacementBatchRequest -> {
                // The indicator is hidden before the item check, so it goes away even when nothing
                // is shown.
                viewModel.eventsCallback?.onShouldHideLoadingIndicator()
                viewModel.roktEventListeners.forEach { it.onEvent(RoktEvent.HideLoadingIndicator) }

                viewModel.layoutModel = layout

                // With no items this reports the failure, and the loop below then does nothing.
                if (viewModel.layoutModel.items.isEmpty()) {
                    viewModel.eventsCallback?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
                    viewModel.roktEventListeners.forEach { it.onEvent(RoktEvent.PlacementFailure()) }
                }

                viewModel.layoutModel.items.forEach { plugin ->
                    val uiModel = CommonUtils.mapComponent(
                        plugin.outerLayoutSchema.layout, viewModel.isDarkModeEnabled.get()
                    )
                    // Each non-matching embedded plugin unloads on its own, so two such plugins
                    // send two failures.
                    when (uiModel) {
                        is OverlayUiModel -> viewModel.setEffect(OpenOverlayEffect(viewModel, plugin))
                        is BottomSheetUiModel -> viewModel.setEffect(OpenBottomSheetEffect(viewModel, plugin))
                        else -> if (currentLocation == plugin.targetElementSelector) {
                            viewModel.uiModel = CommonUtils.mapComponent(
                                plugin.outerLayoutSchema.layout, viewModel.isDarkModeEnabled.get()
                            )
                            viewModel.plugin = plugin
                            viewModel.breakpoint = CommonUtils.mapScreenTypes(
                                viewModel.plugin.outerLayoutSchema.layout.breakpoints()
                            )
                            CommonUtils.findFirstNode(viewModel.uiModel)?.groups?.let {
                                viewModel.viewableItems = it
                            }
                            viewModel.emitCurrentViewState()
                        } else {
                            viewModel.eventsCallback?.onUnload(
                                Rokt.UnloadReasons.NO_WIDGET
                            )
                            viewModel.roktEventListeners.forEach { it.onEvent(RoktEvent.PlacementFailure()) }
                        }
                    }
                }
            }
            else -> {
                viewModel.handleResponseFailure(Rokt.UnloadReasons.NO_OFFERS)
            }
        }
    }
}
