/*
 * Serializable row wrapper whose node is written under the serial name Row.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("Row")
@Serializable
public data class Row4(
  public override val node: RowModel<SealedNodeBase, Action2>,
) : SealedNodeBase()
