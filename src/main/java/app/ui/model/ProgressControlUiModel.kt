package app.ui.model

/**
 * Each interface member reads a constructor field: sections, layout, tags and footers return
 * transition and alignment data.
 */
data class ProgressControlUiModel(
    val properties: ArrayList<LayoutUiModel>?,
    val horizontalArrangements: List<LayoutUiModel>,
    val verticalAlignments: List<LayoutUiModel>,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: ArrayList<TransitionPredicate>?,
    val transitionDuration: Int,
    val direction: Direction,
    override val children: ArrayList<LayoutUiModel>
) : Sections, LayoutNode {
    override val items: List<LayoutUiModel>?
        get() = properties
    override val sections: List<TransitionPredicate>?
        get() = transitionPredicates
    override val layout: ModifierPropertiesUiModel?
        get() = transitionProperty
    /**
     * version returns transitionDuration, so a new duration also changes version.
     */
    override val version: Int
        get() = transitionDuration
    override val tags: List<LayoutUiModel>
        get() = horizontalArrangements
    override val footers: List<LayoutUiModel>
        get() = verticalAlignments
}
