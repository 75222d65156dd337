package app.ui.model

data class BoxUiModel(
    override val properties: List<StyleUiModel>?,
    val alignments: List<String>?,
    val overflow: List<String>,
    val groupDescendants: Boolean,
    val children: List<FlowActionUiModel>,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionPredicatesUiModel>?,
    val transitionDuration: Int
) : ExtraHolder
