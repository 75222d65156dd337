/*
 * Declares a serializable node class, named "Column" in serialized form, that holds one column
 * model.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Column")
internal data class Column6(
    override val node: ColumnModel<NodeBase, Action2>
) : NodeBase()
