package app.ui.model

/**
 * Item container that also exposes child and viewable-item lists; groups reads viewableItems.
 */
interface NodeWithChildren : ItemsContainer {
    val children: List<*>
    val viewableItems: List<*>
    val groups: List<*>
        get() = viewableItems
}
