package rokt.model.style

/**
 * Adds its children as a List; implementers choose the backing type.
 */
abstract class ListLayoutState : LayoutState() {
    abstract val children: List<*>
}
