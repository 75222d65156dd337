package rokt.model.style

import app.timeline.PageBlock

/**
 * A z-stack: children drawn over each other, with the same fields as RowModel.
 */
data class ParseResult(
    val properties: List<Property>,
    override val breakpoints: AttributeModel,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties: List<ContainerPropertiesBlockState>,
    val transitionProperties: PageBlock?,
    val children: List<LayoutState>
) : LayoutState()
