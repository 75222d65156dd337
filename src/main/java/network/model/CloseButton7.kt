/*
 * Wraps a CloseButtonModel node as a ModelBase2 under the serial name CloseButton, printing as
 * CloseButton(node=...).
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CloseButton")
@Serializable
data class CloseButton7(override val node: CloseButtonModel<ModelBase2, Action2>) : ModelBase2() {
    override fun toString(): String = "CloseButton(node=$node)"

    companion object
}
