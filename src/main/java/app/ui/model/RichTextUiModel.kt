package app.ui.model

/**
 * Styling and transition fields are PageLayout overrides; the link fields belong here alone.
 */
data class RichTextUiModel(
    override val properties: List<ModifierPropertiesUiModel>?,
    override val styling: List<TrackViewModel>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<TransitionUiModel>?,
    override val transitionDuration: Int,
    val linkStyling: List<CatalogProgramUiModel>,
    val linkTarget: LinkOpenTarget,
) : Sections, PageLayout
