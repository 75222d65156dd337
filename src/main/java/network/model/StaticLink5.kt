/*
 * A ModelBase2 subtype that wraps a static-link node whose actions are Action2, serialized and
 * printed as "StaticLink".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("StaticLink")
data class StaticLink5(
    override val node: StaticLinkNode<ModelBase2, Action2>
) : ModelBase2() {
    override fun toString(): String = "StaticLink(node=$node)"
}
