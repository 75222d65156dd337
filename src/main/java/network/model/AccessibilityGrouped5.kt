/*
 * Wraps an AccessibilityGroupedModel of SealedBase as a BaseElement, encoded as
 * AccessibilityGrouped by AccessibilityGroupedSerializer5.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = AccessibilityGroupedSerializer5::class)
@SerialName("AccessibilityGrouped")
public data class AccessibilityGrouped5(override val node: AccessibilityGroupedModel<SealedBase>) : BaseElement()
