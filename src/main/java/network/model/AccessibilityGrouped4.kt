/*
 * Serializable wrapper, tagged AccessibilityGrouped when encoded, holding one
 * AccessibilityGroupedModel<LayoutNode3> as its node; toString prints that tag.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("AccessibilityGrouped")
@Serializable
data class AccessibilityGrouped4(
    override val node: AccessibilityGroupedModel<LayoutNode3>,
) : BaseSerialModel() {
    override fun toString(): String = "AccessibilityGrouped(node=$node)"
}
