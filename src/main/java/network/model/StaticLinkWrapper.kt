package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper for a static link element node.
 */
@SerialName("StaticLink")
@Serializable
public data class StaticLinkWrapper(
    val node: StaticLinkNode<BaseElement, LayoutNode2>
) : BaseElement() {
    override fun toString(): String = "StaticLink(node=$node)"
}
