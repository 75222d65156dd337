/*
 * Column node serialized under the name "Column" by ColumnSerializer2, wrapping a ColumnModel over
 * BaseSerialModel and LayoutNode2.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("Column")
@Serializable(with = ColumnSerializer2::class)
data class Column2(override val node: ColumnModel<BaseSerialModel, LayoutNode2>) : BaseSerialModel()
