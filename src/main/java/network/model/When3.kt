/*
 * A SealedNodeBase element wrapping a WhenModel of SealedNodeBase children and Action2 actions,
 * serialized under "When".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("When")
@Serializable
public data class When3(
    public override val node: WhenModel<SealedNodeBase, Action2>
) : SealedNodeBase() {
    override fun toString(): String = "When(node=$node)"

    public companion object
}
