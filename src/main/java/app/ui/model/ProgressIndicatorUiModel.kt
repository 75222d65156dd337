package app.ui.model

/**
 * Only properties overrides Sections; the alignment and transition fields here are plain members,
 * not interface ones.
 */
data class ProgressIndicatorUiModel(
    override val properties: List<ModifierPropertiesUiModel>?,
    val horizontalArrangements: List<HorizontalAlignmentUiModel>,
    val verticalAlignments: List<VerticalAlignmentUiModel>,
    val indicator: TextContent,
    val indicatorItem: IndicatorItemUiModel,
    val activeIndicatorItem: IndicatorItemUiModel?,
    val seenIndicatorItem: IndicatorItemUiModel?,
    val startPosition: Int,
    val accessibilityHidden: Boolean,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionUiModel>?,
    val transitionDuration: Int
) : Sections
