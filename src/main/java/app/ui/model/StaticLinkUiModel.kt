package app.ui.model

/**
 * Same LayoutNode fields as ResponseButtonUiModel, but with a fixed, non-null src instead of a
 * response option.
 */
data class StaticLinkUiModel(
    override val properties: List<ModifierPropertiesUiModel>?,
    override val horizontalArrangements: List<HorizontalAlignmentUiModel>,
    override val verticalAlignments: List<VerticalAlignmentUiModel>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<TransitionUiModel>?,
    override val transitionDuration: Int,
    override val children: List<StatefulGroup<out ElementsUiModel, ElementsUiModel>>,
    val src: String,
    val openTarget: LinkOpenTarget
) : Sections, LayoutNode
