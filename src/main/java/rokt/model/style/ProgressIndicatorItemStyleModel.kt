/*
 * Styles one progress indicator item with property lists, an optional transition and text
 * settings.
 */
package rokt.model.style

import app.timeline.PageBlock

data class ProgressIndicatorItemStyleModel(
    val properties: List<Property>,
    val containerProperties: List<ContainerPropertiesBlockState>,
    val transitionProperties: PageBlock?,
    val text: StaticLayoutSettings
)
