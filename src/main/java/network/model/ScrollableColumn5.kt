/*
 * Serializable layout node, tagged ScrollableColumn, wrapping one ScrollableColumnModel of
 * BaseSerialModel and LayoutNode2; toString prints that tag.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ScrollableColumn")
@Serializable
data class ScrollableColumn5(
    override val node: ScrollableColumnModel<BaseSerialModel, LayoutNode2>,
) : SerialLayoutBase() {
    override fun toString(): String = "ScrollableColumn(node=$node)"
}
