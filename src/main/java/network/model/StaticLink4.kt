/*
 * LayoutNode subtype serialized as StaticLink that wraps a StaticLinkNode typed by LayoutNode and
 * Action2; toString prints the serial name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("StaticLink")
data class StaticLink4(override val node: StaticLinkNode<LayoutNode, Action2>) : LayoutNode() {
    override fun toString(): String = "StaticLink(node=$node)"
}
