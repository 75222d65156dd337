/*
 * Pairs light and dark URLs; only the dark one may be null.
 */
package app.ui.model

data class ThemeUrlUiModel(val urlLight: String, val urlDark: String?)
