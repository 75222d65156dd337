/*
 * Models a NodeWithChildren that holds child Legs, the child indices listed in viewableItems, a
 * TransitionUiModel, a second list of property blocks named oneByOneProperties, and a transition
 * property with predicates and a duration.
 */
package app.ui.model

data class OneByOneUiModel(
    override val properties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    override val children: ArrayList<Leg>,
    override val viewableItems: List<Int>,
    val contentAlignments: List<StatelessStyleUiModel<androidx.compose.ui.Alignment>>,
    val transitionUiModel: TransitionUiModel,
    val oneByOneProperties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: ArrayList<Condition>?,
    val transitionDuration: Int,
) : NodeWithChildren {
    /**
     * items returns properties only; the blocks in oneByOneProperties are not exposed through it.
     */
    override val items: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?
        get() = properties
    /**
     * groups returns the same viewableItems list, so both interface members read the same indices.
     */
    override val groups: List<Int>
        get() = viewableItems
}
