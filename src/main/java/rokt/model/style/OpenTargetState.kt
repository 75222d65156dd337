/*
 * A layout node that adds a source string and an integer open target to the common fields it
 * passes to LayoutBase.
 */
package rokt.model.style

import app.timeline.PageBlock

class OpenTargetState : LayoutBase {

    val openTarget: Int
    val src: String

    /**
     * src comes before openTarget here, the reverse of the field order, so positional callers must
     * follow this order.
     */
    constructor(
        properties: List<Property>,
        breakpoints: AttributeModel,
        order: Int,
        containerPropertiesList: List<ContainerPropertiesBlockState>,
        transitionProperties: PageBlock?,
        children: List<LayoutState>,
        src: String,
        openTarget: Int
    ) : super(
        properties = properties,
        breakpoints = breakpoints,
        order = order,
        containerProperties = containerPropertiesList,
        transitionProperties = transitionProperties,
        children = children
    ) {
        this.src = src
        this.openTarget = openTarget
    }
}
