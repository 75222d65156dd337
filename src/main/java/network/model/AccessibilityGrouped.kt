package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "AccessibilityGrouped" identifies this subtype; node is required.
 */
@SerialName("AccessibilityGrouped") @Serializable data class AccessibilityGrouped(
  val node: AccessibilityGroupedModel<SealedBase>,
) : ModelBase()
