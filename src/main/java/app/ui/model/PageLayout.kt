package app.ui.model

/**
 * A text node: styling per breakpoint and a conditional transition.
 */
interface PageLayout : Leg {
    val styling: List<*>
    val transitionProperty: ModifierPropertiesUiModel?
    val transitionPredicates: List<*>?
    val transitionDuration: Int
}
