package app.ui.model

/**
 * A node of the UI model, as the drawing receives it; properties holds one style block per
 * breakpoint.
 */
interface Leg {
    val properties: List<*>?
}
