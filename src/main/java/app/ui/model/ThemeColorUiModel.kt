/*
 * Pairs light and dark color strings; either one may be null.
 */
package app.ui.model

data class ThemeColorUiModel(
    val light: String?,
    val dark: String?
)
