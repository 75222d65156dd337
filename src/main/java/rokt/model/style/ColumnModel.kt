/*
 * Describes a column node in the layout tree, with styling lists, an optional transition and its
 * child nodes.
 */
package rokt.model.style

import app.timeline.PageBlock

data class ColumnModel(
    val properties: List<Property>,
    override val breakpoints: AttributeModel,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties: List<ContainerPropertiesBlockState>,
    val transitionProperties: PageBlock?,
    val children: List<LayoutState>
) : LayoutState()
