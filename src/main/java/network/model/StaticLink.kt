/*
 * Serializable model holding one StaticLinkNode under serial name "StaticLink".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("StaticLink")
public data class StaticLink(override val node: StaticLinkNode<NodeBase, Action2>) : NodeBase() {}
