package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ZStack")
internal data class ZStack3(
    override val node: ZStackModel<SealedNodeBase, Action2>,
): SealedNodeBase() {
    /**
     * toString prints the serial name, not the Kotlin class name.
     */
    override fun toString(): String = "ZStack(node=$node)"
}
