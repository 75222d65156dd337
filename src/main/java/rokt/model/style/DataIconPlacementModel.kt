package rokt.model.style

import app.timeline.PageBlock
import text.TextValue

/**
 * An icon: its name as text, with the node's styles, text styles and borders per state.
 */
data class DataIconPlacementModel(
    val properties: List<Property>?,
    val transitionProperties: PageBlock?,
    override val breakpoints: AttributeModel,
    override val order: Int,
    val textStyles: List<LayerSet>,
    val borderStyles: List<LayerSet>,
    val text: TextValue,
) : LayoutState()
