/*
 * Holds a ColumnModel over SealedBase and StyleNode as a SealedBase serialized by
 * ColumnSerializer5 under the name "Column", which toString also prints.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ColumnSerializer5::class)
@SerialName("Column")
data class ColumnElement2(
    override val node: ColumnModel<SealedBase, StyleNode>
) : SealedBase() {
    override fun toString(): String = "Column(node=$node)"
}
