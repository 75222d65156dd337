package uimodel

import app.timeline.PageBlock
import rokt.model.style.AttributeModel
import rokt.model.style.LayoutState
import rokt.model.style.Property
import rokt.model.style.ThemeUrlModel

/**
 * A picture of the creative: its light/dark urls and alternative text.
 */
data class ImageUiModel(
    val properties: List<Property>?,
    val transitionProperties: PageBlock?,
    override val breakpoints: AttributeModel,
    override val order: Int,
    val frames: List<Any>?,
    val url: ThemeUrlModel,
    val alt: String?,
) : LayoutState()
