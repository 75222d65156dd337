package app.ui.model

/**
 * A node with alignments, children and a conditional transition.
 */
interface LayoutNode : Leg {
    val horizontalArrangements: List<*>
    val verticalAlignments: List<*>
    val children: List<*>
    val transitionProperty: ModifierPropertiesUiModel?
    val transitionPredicates: List<*>?
    val transitionDuration: Int
}
