package rokt.model.style

/**
 * The style a transition leads to: general, container and text parts. (The layout files imported
 * it from app.imagedb, where that name is a merged class of the try-on database.)
 */
data class ActionModel(
    val style: ContainerStyle?,
    val container: ContainerPropertiesModel,
    val textStyle: TextStylingPropertiesModel,
)
