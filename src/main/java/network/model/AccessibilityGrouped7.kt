/*
 * Serializable model under the serial name AccessibilityGrouped, wrapping one
 * AccessibilityGroupedModel node over SealedBase.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("AccessibilityGrouped")
@Serializable
data class AccessibilityGrouped7(
  override val node: AccessibilityGroupedModel<SealedBase>
): ModelBase()
