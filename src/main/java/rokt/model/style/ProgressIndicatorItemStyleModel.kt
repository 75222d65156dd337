package rokt.model.style

import transition.TransitionProperties

/**
 * Styling for a single indicator item, including its static text settings.
 */
data class ProgressIndicatorItemStyleModel(
    val properties: ArrayList<Property>,
    val containerProperties: ArrayList<ContainerPropertiesModel>,
    val transitionProperties: TransitionProperties?,
    val text: StaticLayoutSettings
)
