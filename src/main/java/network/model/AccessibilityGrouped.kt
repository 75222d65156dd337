/*
 * Wraps an AccessibilityGroupedModel of SealedBase as a ModelBase named "AccessibilityGrouped" and
 * encoded by AccessibilityGroupedSerializer. The internal constructor ignores its mask and rejects
 * a null node with MissingFieldException.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("AccessibilityGrouped") @Serializable(with = AccessibilityGroupedSerializer::class) data class AccessibilityGrouped(
  override val node: AccessibilityGroupedModel<SealedBase>,
) : ModelBase() {
  // used by the serializer, which passes its seen-fields mask
  internal constructor(seen1: Int, node: AccessibilityGroupedModel<SealedBase>?) : this(node ?: throw MissingFieldException("node", "AccessibilityGrouped"))
}
