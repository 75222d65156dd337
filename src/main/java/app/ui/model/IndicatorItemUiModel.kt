package app.ui.model

data class IndicatorItemUiModel(
    val properties: ArrayList<LayoutUiModel>?,
    val contentAlignments: List<LayoutUiModel>,
    val basicTextUiModel: BasicTextUiModel,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: ArrayList<TransitionPredicate>?,
    val transitionDuration: Int,
) : Sections {
    /**
     * Sections sees properties directly, so a null list stays null rather than becoming empty.
     */
    override val items: List<LayoutUiModel>?
        get() = properties
}
