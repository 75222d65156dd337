/*
 * Sends a different event depending on pluginId. With no pluginId it sends a layout load for the
 * location, using an empty string when location is null. Otherwise it sends only a dark mode
 * change.
 */
package com.raltetia.roktsdk.ui

import app.viewmodel.DarkModeChangedEvent
import app.viewmodel.LoadLayoutExperience

internal fun roktScreenLoadLayoutEvent(
    pluginId: String?,
    viewModel: RoktViewModel,
    location: String?,
    isDarkModeEnabled: Boolean
) {
    if (pluginId == null) {
        viewModel.setEvent(LoadLayoutExperience(location ?: "", isDarkModeEnabled))
    } else {
        viewModel.setEvent(DarkModeChangedEvent(isDarkModeEnabled))
    }
}
