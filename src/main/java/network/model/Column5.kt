/*
 * Column case of CreativeNode, encoded under "Column" by its @Serializable-derived serializer
 * around a ColumnModel.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Column")
public data class Column5(
  public override val node: ColumnModel<CreativeNode, WhenPredicate>
): CreativeNode() {
  override fun toString(): String = "Column(node=$node)"

  public companion object
}
