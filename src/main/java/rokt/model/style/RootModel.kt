package rokt.model.style

/**
 * Top-level wrapper pairing the presented layout with a close-on-complete flag.
 */
data class RootModel(
    /**
     * Layout state (such as column or row) to be presented on screen.
     */
    val layout: LayoutState,

    /**
     * Flag to indicate a modal that can be dismissed on completion.
     */
    val closeOnComplete: Boolean
)
