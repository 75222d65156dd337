/*
 * Wraps a ColumnModel typed over LayoutNode and Action2 as a LayoutNode, encoded under the name
 * Column by ColumnSerializer3.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("Column")
@Serializable(with = ColumnSerializer3::class)
data class Column3(
    override val node: ColumnModel<LayoutNode, Action2>,
) : LayoutNode() {
    override fun toString(): String = "Column(node=$node)"
}
