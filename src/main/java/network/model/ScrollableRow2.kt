/*
 * Serializable scrollable-row layout model under serial name ScrollableRow that wraps one node;
 * its toString prints ScrollableRow rather than the class name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ScrollableRow")
@Serializable
public data class ScrollableRow2(
    override val node: ScrollableRowModel<BaseSerialModel, LayoutNode2>,
) : OuterLayoutSchemaModel() {
    override fun toString(): String = "ScrollableRow(node=$node)"
}
