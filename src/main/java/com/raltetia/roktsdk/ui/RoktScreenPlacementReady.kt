/*
 * Sends the PlacementReadyEvent object to the given view model.
 */
package com.raltetia.roktsdk.ui

import app.viewmodel.PlacementReadyEvent

internal fun roktScreenPlacementReady(viewModel: RoktViewModel) = viewModel.setEvent(PlacementReadyEvent)
