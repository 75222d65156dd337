/*
 * Describes a progress indicator through modifier properties, Compose arrangement and alignment
 * style lists, the indicator text, item appearances for plain, active and seen items, a start
 * position and transition settings.
 */
package app.ui.model

import androidx.compose.foundation.layout.Arrangement

/**
 * Of the three item models, only indicatorItem is non-null, while the active and seen variants are
 * optional.
 */
data class ProgressIndicatorUiModel(
    override val properties: List<ModifierPropertiesUiModel>?,
    val horizontalArrangements: List<StatelessStyleUiModel<Arrangement.Horizontal>>,
    val verticalAlignments: List<StatelessStyleUiModel<androidx.compose.ui.Alignment.Vertical>>,
    val indicator: TextContent,
    val indicatorItem: IndicatorItemUiModel,
    val activeIndicatorItem: IndicatorItemUiModel?,
    val seenIndicatorItem: IndicatorItemUiModel?,
    val startPosition: Int,
    val accessibilityHidden: Boolean,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<Condition>?,
    val transitionDuration: Int
) : Sections
