/*
 * Wraps one ScrollableRowModel typed by BaseElement and LayoutNode2 as a ScrollableRowBase
 * subtype.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ScrollableRow")
data class ScrollableRow5(
    val node: ScrollableRowModel<BaseElement, LayoutNode2>,
) : ScrollableRowBase()
