/*
 * Wraps a StaticLinkNode<Element, LayoutNode2> as an OuterLayoutChildren, encoded by
 * StaticLinkSerializer7 under "StaticLink".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = StaticLinkSerializer7::class)
@SerialName("StaticLink")
public data class StaticLink6(override val node: StaticLinkNode<Element, LayoutNode2>) : OuterLayoutChildren()
