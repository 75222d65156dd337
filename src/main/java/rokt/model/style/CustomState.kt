/*
 * A layout node that adds a custom state key to the common layout fields, which it passes
 * unchanged to LayoutBase.
 */
package rokt.model.style

import app.timeline.PageBlock

class CustomState : LayoutBase {

    val customStateKey: String

    constructor(
        properties: List<Property>,
        breakpoints: AttributeModel,
        order: Int,
        containerPropertiesList: List<ContainerPropertiesBlockState>,
        transitionProperties: PageBlock?,
        children: List<LayoutState>,
        customStateKey: String
    ) : super(
        properties = properties,
        breakpoints = breakpoints,
        order = order,
        containerProperties = containerPropertiesList,
        transitionProperties = transitionProperties,
        children = children
    ) {
        // The key is not passed to LayoutBase, so it is held only on this subclass.
        this.customStateKey = customStateKey
    }
}
