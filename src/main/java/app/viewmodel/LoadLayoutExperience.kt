/*
 * Event carrying the current location and the dark-mode flag to handleEvents.
 */
package app.viewmodel

data class LoadLayoutExperience(
    val currentLocation: String,
    val isDarkModeEnabled: Boolean
) : ViewModelEventBase
