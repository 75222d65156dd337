/*
 * StaticLink3 is a CreativeNode serialized as "StaticLink". Its equality, hash and text form
 * derive from node alone.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("StaticLink")
@Serializable
class StaticLink3(override val node: StaticLinkNode<CreativeNode, WhenPredicate>) : CreativeNode() {
    override fun equals(other: Any?): Boolean = this === other || other is StaticLink3 && node == other.node

    /**
     * Uses only node's hash, so equal links hash alike.
     */
    override fun hashCode(): Int = node.hashCode()

    override fun toString(): String = "StaticLink(node=$node)"
}
