/*
 * CloseButton4 is a CreativeNode serialized as "CloseButton". Its identity, hash and text form all
 * come from its one node value.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CloseButton")
@Serializable
class CloseButton4(override val node: CloseButtonModel<CreativeNode, WhenPredicate>) : CreativeNode() {
    /**
     * Same instance, or another CloseButton4 whose node compares equal.
     */
    override fun equals(other: Any?): Boolean = this === other || other is CloseButton4 && node == other.node

    override fun hashCode(): Int = node.hashCode()

    override fun toString(): String = "CloseButton(node=$node)"
}
