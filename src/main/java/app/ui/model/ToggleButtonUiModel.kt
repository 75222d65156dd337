package app.ui.model

/**
 * customStateKey is the only field beyond the overridden ItemsContainer and LayoutNode members.
 */
data class ToggleButtonUiModel(
    override val properties: ArrayList<Any?>?,
    override val horizontalArrangements: List<Any?>,
    override val verticalAlignments: List<Any?>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: ArrayList<Any?>?,
    override val transitionDuration: Int,
    override val children: ArrayList<Any?>,
    val customStateKey: String
) : ItemsContainer, LayoutNode
