package app.colors

import androidx.compose.ui.graphics.Color
import app.ui.model.ThemeColorUiModel

/** The colour of the theme in use: the dark one in dark mode when it has one, else the light one. */
fun ThemeColorUiModel.hdResolve(useDarkMode: Boolean): String? = if (useDarkMode && dark != null) dark else light

/**
 * A layout colour, `#RRGGBBAA` (alpha last) or `#RRGGBB`, as a Compose colour (alpha first);
 * null when it is neither.
 */
fun String.hdRgbaToArgb(): Color? {
    val hex = removePrefix("#")
    val value = hex.toLongOrNull(16) ?: return null
    return when (hex.length) {
        8 -> Color(((value and 0xFF) shl 24) or (value shr 8))
        6 -> Color(0xFF000000 or value)
        else -> null
    }
}
