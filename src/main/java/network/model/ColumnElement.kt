/*
 * A serializable model with serial name Column that wraps a ColumnModel node of LayoutNode and
 * Action2.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Column")
data class ColumnElement(
    override val node: ColumnModel<LayoutNode, Action2>
    ) : ModelBase2() {
    override fun toString(): String = "Column(node=$node)"
}
