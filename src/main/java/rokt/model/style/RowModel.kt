/*
 * Describes a row node in the layout tree, with the same fields and types as the column model.
 */
package rokt.model.style

import app.timeline.PageBlock

data class RowModel(
    val properties: List<Property>,
    override val breakpoints: AttributeModel,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties: List<ContainerPropertiesBlockState>,
    val transitionProperties: PageBlock?,
    val children: List<LayoutState>
) : LayoutState()
