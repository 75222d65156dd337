/*
 * Describes an indicator item's styling: modifier property blocks per state, content alignments, a
 * text model, and an optional transition made of a property, predicates and a duration.
 */
package app.ui.model

data class IndicatorItemUiModel(
    override val properties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val contentAlignments: List<StatelessStyleUiModel<androidx.compose.ui.Alignment>>,
    val basicTextUiModel: BasicTextUiModel,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: ArrayList<Condition>?,
    val transitionDuration: Int,
) : Sections {
    /**
     * items returns properties unchanged, so it is null whenever properties is null.
     */
    override val items: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?
        get() = properties
}
