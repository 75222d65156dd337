/*
 * Wraps a ScrollableRowModel of ColumnNode items as a Node1 subtype, serial name ScrollableRow.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ScrollableRow")
public data class ScrollableRow2(
    override val node: ScrollableRowModel<ColumnNode, ElementSource2>,
) : Node1()
