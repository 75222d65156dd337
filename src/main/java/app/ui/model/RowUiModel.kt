package app.ui.model

/**
 * Implements only Sections, so its children, alignments and transitions are not LayoutNode
 * overrides.
 */
data class RowUiModel(
    override val properties: List<ModifierPropertiesUiModel>?,
    val horizontalArrangements: List<HorizontalAlignmentUiModel>,
    val verticalAlignments: List<VerticalAlignmentUiModel>,
    val overflow: List<OverflowUiModel>,
    val groupDescendants: Boolean,
    val children: List<StatefulGroup<out ElementsUiModel, ElementsUiModel>>,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionUiModel>?,
    val transitionDuration: Int,
) : Sections
