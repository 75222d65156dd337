package app.ui.model

data class OneByOneUiModel(
    val properties: ArrayList<LayoutUiModel>?,
    override val children: ArrayList<LayoutUiModel>,
    val viewableItems: List<LayoutUiModel>,
    val contentAlignments: List<LayoutUiModel>,
    val transitionUiModel: TransitionUiModel,
    val oneByOneProperties: ArrayList<LayoutUiModel>?,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: ArrayList<TransitionPredicate>?,
    val transitionDuration: Int,
) : NodeWithChildren {
    /**
     * items is properties, not oneByOneProperties.
     */
    override val items: List<LayoutUiModel>?
        get() = properties
    /**
     * groups is viewableItems, not children, and the two lists can differ.
     */
    override val groups: List<LayoutUiModel>
        get() = viewableItems
}
