package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Registered for polymorphic decoding as "CloseButton", not the class name.
 */
@SerialName("CloseButton")
@Serializable
public data class CloseButton8(
    val node: CloseButtonModel<BaseElement, LayoutNode2>
) : BaseElement() {
    public companion object
}
