/*
 * Carries text modifier properties, per-state styling blocks and transition settings, filling both
 * the Sections and PageLayout contracts through overridden properties.
 */
package app.ui.model

data class BasicTextUiModel(
    override val properties: List<ModifierPropertiesUiModel>?,
    override val styling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<Condition>?,
    override val transitionDuration: Int,
) : Sections, PageLayout
