package uimodel

import app.timeline.PageBlock
import rokt.model.style.AttributeModel
import rokt.model.style.LayerSet
import rokt.model.style.LayoutState
import rokt.model.style.Property
import rokt.model.style.ThemeUrlModel

/**
 * A picture: its light/dark urls and alternative text, with its borders per state when it has any.
 */
data class ImageUiModel(
    val properties: List<Property>?,
    val transitionProperties: PageBlock?,
    override val breakpoints: AttributeModel,
    override val order: Int,
    val borderStyles: List<LayerSet>?,
    val url: ThemeUrlModel,
    val alt: String?,
) : LayoutState()
