/*
 * Describes a progress indicator node with a required item style, optional active and seen item
 * styles, a start position and an accessibility flag.
 */
package rokt.model.style

import app.timeline.PageBlock

data class ProgressIndicatorModel(
    val properties: List<Property>,
    override val breakpoints: AttributeModel,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesBlockState>,
    val transitionProperties: PageBlock?,
    val indicator: ButtonLayout,
    val indicatorItem: ProgressIndicatorItemStyleModel,
    val activeIndicatorItem: ProgressIndicatorItemStyleModel?,
    val seenIndicatorItem: ProgressIndicatorItemStyleModel?,
    val startPosition: Int,
    val accessibilityHidden: Boolean
) : LayoutState()
