package app.ui.model

/**
 * Same items shape as ItemsContainer, but kept as a separate Leg type.
 */
interface Sections : Leg {
    val items: List<*>?
        get() = properties
}
