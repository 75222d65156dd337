package app.ui.model

/**
 * What a text shows: TextValue implements it.
 */
interface UiState
