/*
 * Wraps an accessibility-grouped model as a CreativeNode subtype serialized under the name
 * AccessibilityGrouped.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("AccessibilityGrouped")
@Serializable
data class AccessibilityGrouped2(override val node: AccessibilityGroupedModel<SealedBase>) : CreativeNode()
