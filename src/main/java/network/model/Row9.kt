/*
 * Serializable NodeBase subtype named "Row" that holds one RowModel and prints as Row(node=...).
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("Row")
@Serializable
public data class Row9(
  public override val node: RowModel<NodeBase, Action2>,
) : NodeBase() {
  override fun toString(): String = "Row(node=$node)"
}
