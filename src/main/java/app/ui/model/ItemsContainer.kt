package app.ui.model

/**
 * A Leg that exposes its per-breakpoint blocks as items.
 */
interface ItemsContainer : Leg {
    val items: List<*>?
        get() = properties
}
