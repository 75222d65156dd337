/*
 * Wraps a StaticIconModel as an OuterLayoutChildren subtype, serialized and printed under the name
 * "StaticIcon".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("StaticIcon")
data class StaticIcon6(override val node: StaticIconModel<LayoutNode2>) : OuterLayoutChildren() {
    override fun toString(): String = "StaticIcon(node=$node)"

    companion object
}
