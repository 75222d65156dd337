package rokt.model.style

/**
 * Base contract: every layout state exposes its breakpoints and its order.
 */
abstract class LayoutState {
    abstract val breakpoints: Map<*, *>
    abstract val order: Int
}
