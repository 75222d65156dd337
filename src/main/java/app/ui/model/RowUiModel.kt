/*
 * Describes a row container through modifier properties, Compose arrangement, alignment and
 * overflow style lists, child legs and transition settings.
 */
package app.ui.model

import androidx.compose.foundation.layout.Arrangement

/**
 * Overrides only properties from Sections and keeps its layout and transition fields as plain
 * members.
 */
data class RowUiModel(
    override val properties: List<ModifierPropertiesUiModel>?,
    val horizontalArrangements: List<StatelessStyleUiModel<Arrangement.Horizontal>>,
    val verticalAlignments: List<StatelessStyleUiModel<androidx.compose.ui.Alignment.Vertical>>,
    val overflow: List<StatelessStyleUiModel<Overflow>>,
    val groupDescendants: Boolean,
    val children: List<Leg>,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<Condition>?,
    val transitionDuration: Int,
) : Sections
