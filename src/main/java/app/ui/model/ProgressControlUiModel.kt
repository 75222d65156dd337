/*
 * Models a progress control as both Sections and a LayoutNode: per-state property blocks,
 * horizontal arrangements and vertical alignments per style, a transition, a Direction from the
 * network model, and child Legs.
 */
package app.ui.model

import androidx.compose.foundation.layout.Arrangement
import network.model.Direction

/**
 * Every field except direction overrides an interface member, so changing the Sections or
 * LayoutNode members means updating this constructor too.
 */
data class ProgressControlUiModel(
    override val properties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    override val horizontalArrangements: List<StatelessStyleUiModel<Arrangement.Horizontal>>,
    override val verticalAlignments: List<StatelessStyleUiModel<androidx.compose.ui.Alignment.Vertical>>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: ArrayList<Condition>?,
    override val transitionDuration: Int,
    val direction: Direction,
    override val children: ArrayList<Leg>
) : Sections, LayoutNode
