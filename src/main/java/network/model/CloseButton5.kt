package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded data carries the serial name "CloseButton", not the Kotlin class name.
 */
@Serializable
@SerialName("CloseButton")
data class CloseButton5(override val node: CloseButtonModel<NodeBase, Action2>) : NodeBase() {
    override fun toString(): String = "CloseButton(node=$node)"

    companion object
}
