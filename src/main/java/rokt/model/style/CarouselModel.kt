/*
 * Describes a carousel node in the layout tree, with its own carousel settings block.
 */
package rokt.model.style

import app.timeline.PageBlock

data class CarouselModel(
    val properties: List<Property>,
    override val breakpoints: AttributeModel,
    override val order: Int,
    val containerProperties: List<ContainerProperties>,
    val settings: CarouselSettingsModel,
    val transitionProperties: PageBlock?,
    override val children: ArrayList<LayoutState>
) : ListLayoutState()
