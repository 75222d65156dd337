/*
 * Wraps a StaticLinkNode as a ModelBase under the serial name StaticLink, printing as
 * StaticLink(node=...).
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("StaticLink")
@Serializable
data class StaticLink7(override val node: StaticLinkNode<ModelBase, LayoutNode2>) : ModelBase() {
    override fun toString(): String = "StaticLink(node=$node)"

    companion object
}
