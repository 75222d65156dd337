package app.ui.model

/**
 * The content of a progress indicator: StateUiModel and DefaultState implement it.
 */
interface TextContent
