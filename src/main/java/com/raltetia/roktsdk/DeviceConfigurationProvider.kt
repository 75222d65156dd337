/*
 * Decides whether layouts render dark or light and returns "DARK" or "LIGHT". An explicit mode
 * wins. SYSTEM or null reads the night bit from the current activity's configuration and falls
 * back to light when no activity is available.
 */
package com.raltetia.roktsdk

import android.content.res.Configuration

import settings.ColorMode

internal class DeviceConfigurationProvider(
    private val applicationStateRepository: ApplicationStateRepository,
) {
    fun getColorMode(colorMode: ColorMode?): String {
        val isNightMode =
            when (colorMode) {
                ColorMode.LIGHT -> false
                ColorMode.DARK -> true
                ColorMode.SYSTEM,
                null,
                -> ((applicationStateRepository.currentActivity.get()?.resources?.configuration?.uiMode) ?: 0) and
                    Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            }
        return if (isNightMode) "DARK" else "LIGHT"
    }
}
