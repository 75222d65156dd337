/*
 * Wraps an AccessibilityGroupedModel node, serialized by AccessibilityGroupedSerializer3 under the
 * serial name "AccessibilityGrouped". Its toString shows that name rather than the class name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = AccessibilityGroupedSerializer3::class)
@SerialName("AccessibilityGrouped")
internal data class AccessibilityGrouped3(
    override val node: AccessibilityGroupedModel<SealedBase>,
): BottomSheetNodeWriter() {
    override fun toString(): String = "AccessibilityGrouped(node=$node)"
}
