package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("AccessibilityGrouped")
public data class AccessibilityGrouped5(val node: AccessibilityGroupedModel<SealedBase>) : BaseElement()
