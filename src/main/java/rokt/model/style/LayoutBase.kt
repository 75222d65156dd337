package rokt.model.style

import app.timeline.PageBlock

/**
 * A layout node with styles, container properties, transition and children.
 */
abstract class LayoutBase(
    val properties: List<Property>,
    override val breakpoints: AttributeModel,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesBlockState>,
    val transitionProperties: PageBlock?,
    val children: List<LayoutState>,
) : LayoutState()
