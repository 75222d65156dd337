package app.ui.model

/**
 * Alignments, children and transitions come from LayoutNode, as Sections declares only properties.
 * responseOption may be null.
 */
data class ResponseButtonUiModel(
    override val properties: List<ModifierPropertiesUiModel>?,
    override val horizontalArrangements: List<HorizontalAlignmentUiModel>,
    override val verticalAlignments: List<VerticalAlignmentUiModel>,
    override val children: List<StatefulGroup<out ElementsUiModel, ElementsUiModel>>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<TransitionUiModel>?,
    override val transitionDuration: Int,
    val responseOption: ResponseOptionUiModel?,
    val openTarget: LinkOpenTarget,
) : Sections, LayoutNode
