package rokt.model.style

import app.timeline.PageBlock

/**
 * A control that moves to the next or previous offer.
 */
class ProgressControlLayout(
    properties: List<Property>,
    breakpoints: AttributeModel,
    order: Int,
    containerProperties: List<ContainerPropertiesBlockState>,
    transitionProperties: PageBlock?,
    children: List<LayoutState>,
    val direction: ProgressionDirection,
) : LayoutBase(properties, breakpoints, order, containerProperties, transitionProperties, children)
