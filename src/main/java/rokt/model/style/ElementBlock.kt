package rokt.model.style

import app.timeline.PageBlock

/**
 * An overlay: its styles, settings, transition, the wrapper around it and the offers it shows.
 */
data class ElementBlock(
    val properties: List<Property>,
    override val breakpoints: AttributeModel,
    override val order: Int,
    val containerProperties: List<ContainerProperties>,
    val settings: OverlaySettings,
    val transitionProperties: PageBlock?,
    val wrapper: OverlayWrapper?,
    val children: List<LayoutState>,
) : LayoutState()
