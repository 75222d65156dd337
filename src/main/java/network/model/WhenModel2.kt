/*
 * Serializable NodeBase subtype named "When", wrapping a WhenModel<NodeBase, Action2>; toString
 * shows only the node.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("When")
data class WhenModel2(
    override val node: WhenModel<NodeBase, Action2>
) : NodeBase() {

    override fun toString(): String = "When(node=$node)"
}
