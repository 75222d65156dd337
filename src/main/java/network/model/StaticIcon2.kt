/*
 * Wraps a StaticIconModel node as an Element, serialized as "StaticIcon" through
 * StaticIconSerializer2.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = StaticIconSerializer2::class)
@SerialName("StaticIcon") 
data class StaticIcon2(
  override val node: StaticIconModel<LayoutNode2> 
) : Element() {
  override fun toString(): String = "StaticIcon(node=$node)"
}
