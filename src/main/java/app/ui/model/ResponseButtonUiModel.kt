/*
 * Pairs a button layout, with its Compose arrangement and alignment style lists and child legs,
 * with an optional response option and a scroll target to open.
 */
package app.ui.model

import androidx.compose.foundation.layout.Arrangement
import network.model.ScrollTarget

/**
 * Implements Sections and LayoutNode by overriding their members; responseOption may be null while
 * openTarget is non-null.
 */
data class ResponseButtonUiModel(
    override val properties: List<ModifierPropertiesUiModel>?,
    override val horizontalArrangements: List<StatelessStyleUiModel<Arrangement.Horizontal>>,
    override val verticalAlignments: List<StatelessStyleUiModel<androidx.compose.ui.Alignment.Vertical>>,
    override val children: List<Leg>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<Condition>?,
    override val transitionDuration: Int,
    val responseOption: ResponseOptionUiModel?,
    val openTarget: ScrollTarget,
) : Sections, LayoutNode
