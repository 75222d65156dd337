/*
 * Wraps a ColumnModel node as a SealedNodeBase under the serial name Column, printing as
 * Column(node=...).
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("Column")
@Serializable
data class Column8(override val node: ColumnModel<SealedNodeBase, Action2>) : SealedNodeBase() {
    override fun toString(): String = "Column(node=$node)"

    companion object
}
