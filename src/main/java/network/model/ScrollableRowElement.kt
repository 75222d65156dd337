/*
 * Holds a ScrollableRowModel over BaseElement and LayoutNode2 as a BaseSerialModel serialized by
 * ScrollableRowSerializer5 under the name "ScrollableRow", which toString also prints.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ScrollableRowSerializer5::class)
@SerialName("ScrollableRow")
data class ScrollableRowElement(
    override val node: ScrollableRowModel<BaseElement, LayoutNode2>
) : BaseSerialModel() {
    override fun toString(): String = "ScrollableRow(node=$node)"
}
