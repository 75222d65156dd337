package rokt.model.style

import app.timeline.PageBlock

/**
 * Styling for a single indicator item, including its static text settings.
 */
data class ProgressIndicatorItemStyleModel(
    val properties: ArrayList<Property>,
    val containerProperties: ArrayList<ContainerPropertiesModel>,
    val transitionProperties: PageBlock?,
    val text: StaticLayoutSettings
)
