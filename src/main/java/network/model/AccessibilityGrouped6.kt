/*
 * Declares the AccessibilityGrouped variant of OuterLayoutChildren. It is a data class that wraps
 * one node and is serialized by AccessibilityGroupedSerializer6.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = AccessibilityGroupedSerializer6::class)
@SerialName("AccessibilityGrouped")
internal data class AccessibilityGrouped6(override val node: AccessibilityGroupedModel<SealedBase>) : OuterLayoutChildren()
