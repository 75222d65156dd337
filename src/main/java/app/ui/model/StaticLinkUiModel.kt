/*
 * Models a link layout holding a source string, child legs and a scroll target, plus Compose
 * arrangement, alignment and transition settings.
 */
package app.ui.model

import androidx.compose.foundation.layout.Arrangement
import network.model.ScrollTarget

/**
 * Its members mirror ResponseButtonUiModel, except that a non-null src stands in place of the
 * optional responseOption.
 */
data class StaticLinkUiModel(
    override val properties: List<ModifierPropertiesUiModel>?,
    override val horizontalArrangements: List<StatelessStyleUiModel<Arrangement.Horizontal>>,
    override val verticalAlignments: List<StatelessStyleUiModel<androidx.compose.ui.Alignment.Vertical>>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<Condition>?,
    override val transitionDuration: Int,
    override val children: List<Leg>,
    val src: String,
    val openTarget: ScrollTarget
) : Sections, LayoutNode
