/*
 * Holds the data for a box layout as an ItemsContainer: per-state property blocks, optional
 * alignments, overflow, a descendant-grouping flag, children and transition settings.
 */
package app.ui.model

data class BoxUiModel(
    override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val alignments: List<String>?,
    val overflow: List<String>,
    val groupDescendants: Boolean,
    val children: List<Leg>,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<Condition>?,
    val transitionDuration: Int
) : ItemsContainer
