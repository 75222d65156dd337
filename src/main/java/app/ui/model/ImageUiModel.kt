package app.ui.model

/**
 * A picture: its light/dark urls and alternative text, styled per breakpoint like the other nodes.
 */
data class ImageUiModel(
    override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val url: ThemeUrlUiModel,
    val alt: String?,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<Condition>?,
    val transitionDuration: Int,
) : Sections
