/*
 * Single-value container styling; overflow and gap default to null, while the other five arguments
 * must always be given.
 */
package rokt.model.style

data class ContainerPropertiesModel(
    val alignment: ScreenSizeType?,
    val arrangement: ScrollBehaviorType?,
    val borderPropertiesModel: Background?,
    val shadow: ContainerShadowModel?,
    val overflow: Overflow? = null,
    val gap: Float? = null,
    val blur: Float?
)
