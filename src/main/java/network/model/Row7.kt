/*
 * A SealedBase subtype that wraps a row of SealedBase children, encoded by RowSerializer7 as
 * "Row".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RowSerializer7::class)
@SerialName("Row")
data class Row7(
    override val node: RowModel<SealedBase, StyleNode>
) : SealedBase() {
    override fun toString(): String = "Row(node=$node)"
}
