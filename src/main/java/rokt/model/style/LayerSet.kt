package rokt.model.style

/**
 * A style for each interaction state: the default and those that differ from it.
 */
data class LayerSet(
    val default: Any?,
    val pressed: Any?,
    val hovered: Any?,
    val focussed: Any?,
    val disabled: Any?,
)
