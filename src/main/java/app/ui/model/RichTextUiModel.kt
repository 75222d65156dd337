/*
 * Adds separate per-state link styling and a link scroll target to the basic text fields.
 */
package app.ui.model

import network.model.ScrollTarget

/**
 * Both styling lists hold BasicStateBlockUiModel entries, so each block can vary by pressed,
 * hovered, focussed or disabled state.
 */
data class RichTextUiModel(
    override val properties: List<ModifierPropertiesUiModel>?,
    override val styling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<Condition>?,
    override val transitionDuration: Int,
    val linkStyling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
    val linkTarget: ScrollTarget,
) : Sections, PageLayout
