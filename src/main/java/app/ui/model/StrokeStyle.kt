package app.ui.model

/**
 * A border's line style (BorderUiModel.borderStyle): Alignment implements it.
 */
interface StrokeStyle
