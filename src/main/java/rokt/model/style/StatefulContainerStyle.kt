package rokt.model.style

/**
 * A node's general styles per interaction state; every state but the default may be absent.
 */
data class StatefulContainerStyle(
    val default: ContainerStyle,
    val pressed: ContainerStyle?,
    val hovered: ContainerStyle?,
    val focussed: ContainerStyle?,
    val disabled: ContainerStyle?,
) : Property
